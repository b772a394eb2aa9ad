/*
 * Combines several unrelated roles in one mutable object: a lazily created cached thread pool, a
 * default shared-preferences lookup, a styled-attribute reader for colour state lists, and a
 * loader. Which fields are set depends on how the object was made. obtain sets context and
 * typedArray, the two-argument constructor sets a single-thread executor, and getInstance sets a
 * cached pool. To load, call start, which submits a retry loop. Then call release, which marks the
 * action cancelled, cancels the current task and shuts the executor down.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.AttributeSet;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RetryAction {
    // Load-error action: do not retry, no delay.
    public static final BoxHeader DEFAULT = new BoxHeader(2, -9223372036854775807L, false);
    /**
     * Shared instance, created on the first getInstance call.
     */
    public static RetryAction instance;

    // Accessibility channel: the engine.
    public Object target;
    // Engine executor (getInstance), or the loader's thread.
    public Object executor;
    // Twilight manager.
    public Object state;
    public Object locationManager;
    public Object context;
    // Tint typed array.
    public Object typedArray;
    // Loader.
    public Loadable current;
    /**
     * volatile so that the loading thread sees the write made by release without locking.
     */
    public volatile boolean released;

    public RetryAction() {
    }

    /**
     * Loads on a single thread named threadName, so tasks submitted here run one after another in
     * submission order.
     */
    public RetryAction(final String threadName, int n) {
        this.executor = Executors.newSingleThreadExecutor(r -> new Thread(r, threadName));
    }

    /**
     * Synchronized so that concurrent first calls create only one instance and one pool.
     */
    public static synchronized RetryAction getInstance() {
        if (instance == null) {
            RetryAction action = new RetryAction();
            action.executor = Executors.newCachedThreadPool();
            instance = action;
        }
        return instance;
    }

    public static SharedPreferences getPreferences(RetryAction backend, Object options) {
        // Needs backend.context to hold a Context, which only obtain sets; options is not read.
        return PreferenceManager.getDefaultSharedPreferences((Context) backend.context);
    }

    public static RetryAction obtain(Context context, AttributeSet set, int[] attrs, int defStyleAttr) {
        RetryAction action = new RetryAction();
        action.context = context;
        // The caller must call recycle once the colours have been read.
        action.typedArray = context.obtainStyledAttributes(set, attrs, defStyleAttr, 0);
        return action;
    }

    public ColorStateList getColorStateList(int index) {
        TypedArray array = (TypedArray) this.typedArray;
        // Prefers the referenced resource, resolved through the context. It falls back to the
        // typed array's own value when the id is 0 or the lookup returned null.
        if (array.hasValue(index)) {
            int id = array.getResourceId(index, 0);
            if (id != 0) {
                ColorStateList list = ((Context) this.context).getColorStateList(id);
                if (list != null) {
                    return list;
                }
            }
        }
        return array.getColorStateList(index);
    }

    public void recycle() {
        ((TypedArray) this.typedArray).recycle();
    }

    /**
     * Returns the elapsedRealtime at submission, which is the base of every duration passed to the
     * callback.
     */
    public long start(final Loadable task, final Callback callback, int minRetryCount) {
        final long startMs = SystemClock.elapsedRealtime();
        this.current = task;
        ((ExecutorService) this.executor).execute(() -> {
            int errorCount = 0;
            while (true) {
                try {
                    task.load();
                    long now = SystemClock.elapsedRealtime();
                    // Checked after load returns, so a release that happens during the load
                    // reports a cancel instead of a completion.
                    if (this.released) {
                        callback.onLoadCanceled(task, now, now - startMs);
                    } else {
                        callback.onLoadCompleted(task, now, now - startMs, false);
                    }
                    return;
                } catch (IOException e) {
                    long now = SystemClock.elapsedRealtime();
                    if (this.released) {
                        callback.onLoadCanceled(task, now, now - startMs);
                        return;
                    }
                    // errorCount counts consecutive failures starting at 1, so the first error
                    // reports 1.
                    BoxHeader action = callback.onLoadError(task, now, now - startMs, e, ++errorCount);
                    // Type 1 retries at once and resets the count. Type 0 retries and keeps the
                    // count. Any other type, such as DEFAULT's 2, ends the loop with no further
                    // callback.
                    if (action.type == 1) {
                        errorCount = 0;
                    } else if (action.type != 0) {
                        return;
                    }
                }
            }
        });
        return startMs;
    }

    public void release(Runnable callback) {
        // Set before cancelLoad, so the loop sees it and reports a cancel.
        this.released = true;
        Loadable task = this.current;
        if (task != null) {
            task.cancelLoad();
        }
        ExecutorService service = (ExecutorService) this.executor;
        if (callback != null) {
            // On a single-thread executor the callback is queued behind the running load, so it
            // runs only after the load finishes.
            service.execute(callback);
        }
        // Queued tasks still run, but a start call after this point is rejected by the executor.
        service.shutdown();
    }
}
