package unnamed;

// Flutter activity: its delegate, attached to an engine.
public class ControllerHolder {
    public ControllerDelegate delegate;

    // Whether the activity is still attached to handle the event.
    public boolean canHandle(String event) {
        return delegate != null && delegate.attached;
    }
}
