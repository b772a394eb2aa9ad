package unnamed;

import android.content.pm.PackageManager;

/** Package query flags for API 33+. */
public final class PackageFlags {
    public static PackageManager.ResolveInfoFlags resolveFlags() {
        return PackageManager.ResolveInfoFlags.of(0);
    }
}
