/*
 * Captures every input of an audio focus request in final fields. On API 26 and later, the
 * constructor also builds the framework request from them once, so request stays fixed for the
 * holder's life.
 */
package unnamed;

import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;

import androidx.media.AudioAttributesCompat;

/** An audio focus request: the framework request on API 26+, else the listener for the legacy calls. */
public final class FocusRequestHolder {
    public static final AudioAttributesCompat defaultAttributes = new AudioAttributesCompat();
    public final int gain;
    public final AudioManager.OnAudioFocusChangeListener listener;
    public final Handler handler;
    public final AudioAttributesCompat attributes;
    public final boolean acceptsDelayedFocus;
    public final Object request;

    public FocusRequestHolder(int gain, FocusChangeListener listener, Handler handler, AudioAttributesCompat attributes, boolean acceptsDelayedFocus) {
        this.gain = gain;
        this.listener = listener;
        this.handler = handler;
        this.attributes = attributes;
        this.acceptsDelayedFocus = acceptsDelayedFocus;
        // AudioFocusRequest and its Builder exist only from API 26, so this check keeps older
        // devices from loading them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // getAudioAttributes converts the compat attributes into the framework form the
            // builder takes, and focus callbacks go to the listener on handler.
            this.request = new AudioFocusRequest.Builder(gain)
                    .setAudioAttributes(attributes.getAudioAttributes())
                    .setAcceptsDelayedFocusGain(acceptsDelayedFocus)
                    .setOnAudioFocusChangeListener(listener, handler)
                    .build();
        } else {
            this.request = null;
        }
    }
}
