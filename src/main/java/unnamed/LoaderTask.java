package unnamed;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;

import apkmanager.stringen.v1.StringDecoder;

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
        try {
            // the first system content provider that answers the emoji font action; with none the load fails
            for (ResolveInfo info : helper.context.getPackageManager().queryIntentContentProviders(new Intent(StringDecoder._se_v1("").intern()), 0)) {
                if (info.providerInfo != null && info.providerInfo.applicationInfo != null
                        && (info.providerInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    return;
                }
            }
            callback.onFailed(new RuntimeException());
        } finally {
            executor.shutdown();
        }
    }
}
