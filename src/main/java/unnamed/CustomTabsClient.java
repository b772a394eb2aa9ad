package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/** Custom Tabs: finds a package that offers the Custom Tabs service. */
public final class CustomTabsClient {
    /** The first package with the service among packages, the default browser put first unless ignoreDefault; null if none. */
    public static String getPackageName(Context context, List packages, boolean ignoreDefault) {
        PackageManager pm = context.getPackageManager();
        List names = new ArrayList();
        ResolveInfo browser = ignoreDefault ? null : pm.resolveActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://")), 0);
        if (browser != null) {
            names.add(browser.activityInfo.packageName);
        }
        names.addAll(packages);
        // androidx.browser's CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION
        Intent service = new Intent("android.support.customtabs.action.CustomTabsService");
        for (Object name : names) {
            if (pm.resolveService(service.setPackage((String) name), 0) != null) {
                return (String) name;
            }
        }
        return null;
    }
}
