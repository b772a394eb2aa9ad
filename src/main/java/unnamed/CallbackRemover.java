package unnamed;

/** Unregisters the layout callback from the backend when the producer closes. */
public final class CallbackRemover implements Runnable {
    public final WebViewWrapper wrapper;
    public final ComponentInfoCallback callback;

    public CallbackRemover(WebViewWrapper wrapper, ComponentInfoCallback callback) {
        this.wrapper = wrapper;
        this.callback = callback;
    }

    @Override
    public final void run() {
        ((ResultCallback4) wrapper.callback).unregister(callback);
    }
}
