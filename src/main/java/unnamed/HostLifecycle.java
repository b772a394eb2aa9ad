package unnamed;

// The fragment host's lifecycle registry.
public class HostLifecycle extends LifecycleRegistry {
}
