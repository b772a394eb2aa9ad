/*
 * Forwards system broadcasts to the plugin as events, with the kind fixed at construction choosing
 * the form.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import apkmanager.stringen.v1.Habb89b46;

/** The audio plugin's receivers: kind 0 becoming noisy, kind 1 the headset (SCO) state; each tells Dart. */
public final class AudioReceiver extends BroadcastReceiver {
    public final AudioPlugin plugin;
    public final int kind;

    public AudioReceiver(AudioPlugin plugin, int kind) {
        this.plugin = plugin;
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Kind 0 sends a bare event; any other kind also sends an int extra from the intent, or -1
        // when the intent lacks it.
        if (kind == 0) {
            plugin.sendEvent(Habb89b46._se_v1("").intern());
        } else {
            plugin.sendEvent(Habb89b46._se_v1("").intern(), Integer.valueOf(intent.getIntExtra(Habb89b46._se_v1("").intern(), -1)));
        }
    }
}
