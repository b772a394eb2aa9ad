package unnamed;

/** Hands Custom Tabs events from the service to the app's callback. */
public class CallbackWrapper {
    public final CustomTabsCallback callback;

    public CallbackWrapper(CustomTabsCallback callback) {
        this.callback = callback;
    }
}
