// Stand-in for androidx.media.AudioAttributesImpl: the attributes behind an AudioAttributesCompat.
package androidx.media;

import android.media.AudioAttributes;

public interface AudioAttributesImpl {
  // the legacy stream type
  int a();

  // the framework attributes
  AudioAttributes getAudioAttributes();
}
