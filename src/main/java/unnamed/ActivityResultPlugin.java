/*
 * Lists the activities that answer a fixed query intent and launches one of them for a result,
 * completing the caller's MethodResult when that result comes back. getResolvableActivities fills
 * the resolveInfos cache once, keyed by activity class name. launchActivity needs that cache and
 * an attached activity binding, and reports an error otherwise. Each launch stores its
 * MethodResult in pendingResults under a request code, and onActivityResult removes that entry and
 * delivers the returned text. The activity lifecycle callbacks add this plugin as a result
 * listener and remove it again.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import apkmanager.stringen.v1.Habb89b46;

import java.util.HashMap;
import java.util.List;

public class ActivityResultPlugin
        implements EnginePlugin, ActivityAwarePlugin, ActivityResultHandler {
    /**
     * Maps each request code to the MethodResult waiting for that activity's result; entries are
     * removed only when onActivityResult handles them.
     */
    public final HashMap<Integer, Object> pendingResults =
            new HashMap<>();
    public final PackageManager packageManager;
    /**
     * Null until getResolvableActivities first runs; after that it is filled once and never
     * refreshed.
     */
    public HashMap<String, ResolveInfo> resolveInfos;
    public ActivityConnection activityBinding;

    public ActivityResultPlugin(
            PluginRegistrar pluginRegistrar) {
        packageManager =
                (PackageManager) pluginRegistrar.packageManager;
        // Registers this plugin as the registrar's handler as soon as it is built.
        pluginRegistrar.handler = this;
    }

    public final void launchActivity(
            String name, String input, boolean headless, MethodResult result) {
        String errorCode = Habb89b46._se_v1("").intern();
        // The three checks share one error code and run in order: no attached activity, cache not
        // yet built, then an unknown class name.
        if (activityBinding == null) {
            result.error(
                    errorCode,
                    Habb89b46._se_v1("").intern(),
                    null);
            return;
        }
        if (resolveInfos == null) {
            result.error(
                    errorCode,
                    Habb89b46._se_v1("").intern(),
                    null);
            return;
        }
        ResolveInfo resolveInfo = resolveInfos.get(name);
        if (resolveInfo == null) {
            result.error(
                    errorCode,
                    Habb89b46._se_v1("").intern(),
                    null);
            return;
        }
        // The hash of the result object serves as the request code, which lets the later
        // onActivityResult callback find this call again.
        int requestCode = result.hashCode();
        pendingResults.put(requestCode, result);
        Intent intent = new Intent();
        // Targets the exact resolved component, then passes the input text and the headless flag
        // as extras.
        intent.setClassName(
                resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
        intent.setAction(
                Habb89b46._se_v1("").intern());
        intent.setType(Habb89b46._se_v1("").intern());
        intent.putExtra(Habb89b46._se_v1("").intern(), input);
        intent.putExtra(Habb89b46._se_v1("").intern(), headless);
        ((Activity) ((ActivityBinding) activityBinding).activity)
                .startActivityForResult(intent, requestCode);
    }

    public final HashMap<String, String> getResolvableActivities() {
        if (resolveInfos == null) {
            resolveInfos = new HashMap<>();
            Intent queryIntent =
                    new Intent()
                            .setAction(Habb89b46._se_v1("").intern())
                            .setType(Habb89b46._se_v1("").intern());
            List<ResolveInfo> results;
            // On API 33 and later the overload that takes a flags object is used; older releases
            // use the int overload with no flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                results =
                        packageManager.queryIntentActivities(
                                queryIntent, PackageFlags.resolveFlags());
            } else {
                results = packageManager.queryIntentActivities(queryIntent, 0);
            }
            for (ResolveInfo info : results) {
                resolveInfos.put(info.activityInfo.name, info);
            }
        }
        // Labels are loaded again from the PackageManager on every call, even when the cache
        // already exists.
        HashMap<String, String> activities = new HashMap<>();
        for (String className : resolveInfos.keySet()) {
            String label =
                    resolveInfos.get(className).loadLabel(packageManager).toString();
            activities.put(className, label);
        }
        return activities;
    }

    @Override
    public final boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Unknown codes return false, so this handler leaves the result alone.
        if (!pendingResults.containsKey(requestCode)) {
            return false;
        }

        String result = null;
        // Any result code other than RESULT_OK completes the call with null rather than with an
        // error.
        if (resultCode == Activity.RESULT_OK) {
            result =
                    data.getStringExtra(Habb89b46._se_v1("").intern());
        }
        ((MethodResult) pendingResults.remove(requestCode)).success(result);

        return true;
    }

    @Override
    public final void onAttachedToEngine(EngineBinding binding) {
    }

    @Override
    public final void onDetachedFromEngine(EngineBinding binding) {
    }

    @Override
    public final void onAttachedToActivity(ActivityConnection binding) {
        activityBinding = binding;
        ((ActivityBinding) activityBinding).resultListeners.add(this);
    }

    @Override
    public final void onDetachedFromActivityForConfigChanges() {
        ((ActivityBinding) activityBinding).removeResultListener(this);
        activityBinding = null;
    }

    @Override
    public final void onReattachedToActivityForConfigChanges(ActivityConnection binding) {
        activityBinding = binding;
        ((ActivityBinding) activityBinding).resultListeners.add(this);
    }

    @Override
    public final void onDetachedFromActivity() {
        ((ActivityBinding) activityBinding).removeResultListener(this);
        activityBinding = null;
    }
}
