package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import apkmanager.stringen.v1.Habb89b46;

import java.util.List;

/** Custom Tabs: finds a package that offers the Custom Tabs service. */
public final class CustomTabsClient {
    /** The first package with the service, among packages when it is not empty; null if none. */
    public static String getPackageName(Context context, List packages, boolean ignoreDefault) {
        List services = context.getPackageManager().queryIntentServices(new Intent(Habb89b46._se_v1("").intern()), 0);
        for (Object item : services) {
            String name = ((ResolveInfo) item).serviceInfo.packageName;
            if (packages.isEmpty() || packages.contains(name)) {
                return name;
            }
        }
        return null;
    }
}
