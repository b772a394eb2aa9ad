// Stand-in for androidx.media.AudioAttributesCompat: audio attributes over an AudioAttributesImpl.
package androidx.media;

import android.media.AudioAttributes;

public class AudioAttributesCompat {
    public static int b;
    public AudioAttributesImpl a;

    // the framework attributes; the default ones when no implementation is set
    public AudioAttributes getAudioAttributes() {
        return a != null ? a.getAudioAttributes() : new AudioAttributes.Builder().build();
    }
}
