/*
 * Maps a value by the kind fixed at construction: kind 19 packs a subtitle cue's text, bitmap and
 * layout numbers into a Bundle, and any other kind returns the value unchanged.
 */
package unnamed;

import android.os.Bundle;

import apkmanager.stringen.v1.Habb89b46;

/** Merged mapper; kind 19 turns a subtitle cue into a Bundle. */
public class BundleMapper implements Mapper {
    public final int kind;

    public BundleMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 19: {
                SubtitleCue cue = (SubtitleCue) value;
                Bundle bundle = new Bundle();
                // Text and bitmap are put only when present, so a reader finds them absent rather
                // than null; the five numeric fields are always put.
                if (cue.text != null) {
                    bundle.putCharSequence(Habb89b46._se_v1("").intern(), cue.text);
                }
                if (cue.bitmap != null) {
                    bundle.putParcelable(Habb89b46._se_v1("").intern(), cue.bitmap);
                }
                bundle.putFloat(Habb89b46._se_v1("").intern(), cue.line);
                bundle.putInt(Habb89b46._se_v1("").intern(), cue.lineType);
                bundle.putFloat(Habb89b46._se_v1("").intern(), cue.position);
                bundle.putFloat(Habb89b46._se_v1("").intern(), cue.size);
                bundle.putFloat(Habb89b46._se_v1("").intern(), cue.bitmapHeight);
                return bundle;
            }
            default:
                return value;
        }
    }

    /** Throws IllegalArgumentException with the message prefix + name + suffix. */
    public static void failWith(String name, String prefix, String suffix) {
        // No separators are added, so the prefix and suffix carry any spacing.
        throw new IllegalArgumentException(prefix + name + suffix);
    }
}
