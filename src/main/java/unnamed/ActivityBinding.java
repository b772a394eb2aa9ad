/*
 * Plays two roles. It is the activity binding a plugin is attached to, holding a set of
 * activity-result listeners. It also holds the DVB subtitle drawing state: paints, canvas, and the
 * current display, CLUT and service definitions. It builds the default colour lookup tables as
 * well.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.HashSet;

/** Merged: the activity a plugin is attached to (its result listeners), and the DVB subtitle parser's state. */
public class ActivityBinding implements ResultCallback, ActivityConnection {
    public Object activity;
    public final HashSet resultListeners = new HashSet();
    public Paint defaultPaint;
    public Paint fillRegionPaint;
    public Canvas canvas;
    public DisplayDefinition displayDefinition;
    public ClutDefinition clutDefinition;
    public SubtitleService subtitleService;

    public ActivityBinding() {
    }

    public void removeResultListener(Object listener) {
        resultListeners.remove(listener);
    }

    // Default 4-bit CLUT: 0 transparent, 1-7 full and 8-15 half intensity of the RGB bits
    public static int[] firstDefaultColors() {
        int[] colors = new int[16];
        colors[0] = 0;
        for (int i = 1; i < 16; i++) {
            // Example: i=3 has bits 1 and 2 set, giving red and green 255 and blue 0; i=11 sets
            // the same bits at 127.
            int level = i < 8 ? 255 : 127;
            colors[i] = Color.argb(255, (i & 1) != 0 ? level : 0, (i & 2) != 0 ? level : 0, (i & 4) != 0 ? level : 0);
        }
        return colors;
    }

    // Default 8-bit CLUT
    public static int[] secondDefaultColors() {
        int[] colors = new int[256];
        colors[0] = 0;
        for (int i = 1; i < 256; i++) {
            if (i < 8) {
                colors[i] = Color.argb(63, (i & 1) != 0 ? 255 : 0, (i & 2) != 0 ? 255 : 0, (i & 4) != 0 ? 255 : 0);
                continue;
            }
            // Bits 0 and 4 give red 0..3, bits 1 and 5 green, bits 2 and 6 blue; for example,
            // i=0x13 gives red 1+2=3, green 1 and blue 0.
            int r = ((i & 1) != 0 ? 1 : 0) + ((i & 0x10) != 0 ? 2 : 0);
            int g = ((i & 2) != 0 ? 1 : 0) + ((i & 0x20) != 0 ? 2 : 0);
            int b = ((i & 4) != 0 ? 1 : 0) + ((i & 0x40) != 0 ? 2 : 0);
            // Bits 7 and 3 choose the mode. For example, i=0x13 has neither bit, so it is opaque
            // at (3*85, 1*85, 0) = (255, 85, 0); bit 3 alone gives half alpha.
            switch (i & 0x88) {
                case 0x00:
                    colors[i] = Color.argb(255, r * 85, g * 85, b * 85);
                    break;
                case 0x08:
                    colors[i] = Color.argb(127, r * 85, g * 85, b * 85);
                    break;
                case 0x80:
                    colors[i] = Color.argb(255, 127 + r * 43, 127 + g * 43, 127 + b * 43);
                    break;
                default:
                    colors[i] = Color.argb(255, r * 43, g * 43, b * 43);
                    break;
            }
        }
        return colors;
    }
}
