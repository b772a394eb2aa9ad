package unnamed;

import android.media.AudioManager;

import apkmanager.stringen.v1.Habb89b46;

/** Kind 0: the audio plugin's focus listener; a loss of focus abandons it and tells Dart. */
public final class FocusChangeListener implements AudioManager.OnAudioFocusChangeListener {
    public final int kind;
    public final AudioPlugin plugin;

    public FocusChangeListener(int kind, AudioPlugin plugin) {
        this.kind = kind;
        this.plugin = plugin;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            plugin.release();
        }
        plugin.sendEvent(Habb89b46._se_v1("").intern(), Integer.valueOf(focusChange));
    }
}
