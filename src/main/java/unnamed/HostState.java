package unnamed;

// The fragment manager state of a host.
public final class HostState {
}
