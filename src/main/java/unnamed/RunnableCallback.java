/*
 * Wraps a Runnable so that every back-invoked event runs it on the calling thread. kind is stored,
 * but onBackInvoked does not read it.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

// A back callback that runs a Runnable (kind 3).
public final class RunnableCallback implements OnBackInvokedCallback {
    public final int kind;
    public final Runnable runnable;

    public RunnableCallback(int kind, Runnable runnable) {
        this.kind = kind;
        this.runnable = runnable;
    }

    @Override
    public void onBackInvoked() {
        runnable.run();
    }
}
