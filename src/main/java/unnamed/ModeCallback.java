package unnamed;

// The callback a support action mode is started with; wrapped is the ActionModeBridge it calls.
public class ModeCallback {
    public Object wrapped;
}
