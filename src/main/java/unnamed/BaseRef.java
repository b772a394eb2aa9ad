package unnamed;

// Launcher of an activity result request.
public abstract class BaseRef {
}
