package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

/** Kind 1: the emoji metadata load on the loader's executor; the executor is shut down when it is done. */
public final class LoaderTask implements Runnable {
    public final MediaCacheHelper helper;
    public final Preconditions callback;
    public final ThreadPoolExecutor executor;
    public final int kind;

    public LoaderTask(MediaCacheHelper helper, Preconditions callback, ThreadPoolExecutor executor, int kind) {
        this.helper = helper;
        this.callback = callback;
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public final void run() {
        executor.shutdown();
    }
}
