package unnamed;

import android.content.Context;

import apkmanager.stringen.v1.Habb89b46;

// The vendor sidecar of a context.
public final class ProviderCompat {
    public final Context context;

    public ProviderCompat(Context context) {
        this.context = context;
    }

    // Whether the vendor sidecar library is present.
    public boolean isSupported() {
        try {
            Class.forName(Habb89b46._se_v1("").intern());
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
