/*
 * Opens URLs by building a view intent and starting the activity that handles it; start reports
 * false when no such activity exists. The resolver built in the constructor maps an intent to the
 * short name of the component that would handle it, or to null.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import apkmanager.stringen.v1.Habb89b46;

import java.util.Map;

/** The url_launcher api: finds and starts the activity for a URL. */
public class AppTarget extends BridgeTarget {
    public final Context context;
    public UrlResolver resolver;

    public AppTarget(final Context context) {
        this.context = context;
        // The resolver queries the package manager each time it is called, so it reflects the apps
        // installed at that moment.
        this.resolver = new UrlResolver() {
            @Override
            public Object resolve(Intent intent) {
                ComponentName name = intent.resolveActivity(context.getPackageManager());
                return name == null ? null : name.toShortString();
            }
        };
    }

    public Object openUrl(String url, Map headers, boolean requireNonBrowser) {
        Intent intent = new Intent(Habb89b46._se_v1("").intern(), Uri.parse(url));
        Bundle extras = new Bundle();
        // Each header becomes a string extra in a single bundle attached to the intent; an empty
        // map gives an empty bundle.
        for (Object key : headers.keySet()) {
            extras.putString((String) key, (String) headers.get(key));
        }
        intent.putExtra(Habb89b46._se_v1("").intern(), extras);
        // The flag exists only from API 30 (R); on older versions any handler can open the URL,
        // browsers included.
        if (requireNonBrowser && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            intent.addFlags(Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER);
        }
        return start(intent);
    }

    public Object openUrlWithOptions(String url, boolean allowCustomTab, ChannelOptions options, ReplyHandler browserOptions) {
        return start(new Intent(Habb89b46._se_v1("").intern(), Uri.parse(url)));
    }

    public boolean start(Intent intent) {
        // A context that is not an activity has no task to start into, so the platform requires
        // NEW_TASK.
        if (!(this.context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            this.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            return false;
        }
        return true;
    }
}
