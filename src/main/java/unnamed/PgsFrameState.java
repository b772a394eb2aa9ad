/*
 * Holds parse state for a run-length subtitle bitmap: a palette, four chosen colours, the plane
 * size and the offsets of two interlaced fields. renderField fills every second row of a pixel
 * array, painting each run in one of the four colours. Rendering with topField true and then false
 * covers the even and the odd rows of the same array.
 */
package unnamed;

import android.graphics.Rect;

import java.util.Arrays;

/** State of a VobSub subtitle being parsed: palette, plane size, colours and the interlaced fields. */
public final class PgsFrameState {
    public int[] palette;
    public final int[] colors = new int[4];
    public int planeWidth;
    public int planeHeight;
    public boolean hasSize;
    public boolean hasColors;
    public Rect bounds;
    public int topFieldOffset = -1;
    public int bottomFieldOffset = -1;

    public static int paletteColor(int[] palette, int index) {
        // An out-of-range index falls back to palette entry 0 instead of throwing.
        return index >= 0 && index < palette.length ? palette[index] : palette[0];
    }

    /** The colour with a 4-bit alpha. */
    public static int applyAlpha(int color, int alpha) {
        // Multiplying the 4-bit alpha by 0x11 repeats it in both nibbles: alpha 0xA gives 0xAA,
        // and 0xF gives 0xFF, which is opaque.
        return (color & 0x00FFFFFF) | ((alpha * 0x11) << 24);
    }

    /** Decodes the run-length data of one field into every second row of pixels. */
    public void renderField(RunLengthReader reader, boolean topField, Rect bounds, int[] pixels) {
        int width = bounds.width();
        int height = bounds.height();
        int x = 0;
        int y = topField ? 0 : 1;
        int out = y * width;
        while (true) {
            int value = 0;
            // Reads one to four nibbles. Another nibble is read while the value is below 4, then
            // 16, then 64, so longer codes start with zero nibbles. For example, a first nibble of
            // 0x5 stops at once.
            for (int bits = 1; value < bits && bits <= 0x40; bits <<= 2) {
                value = (value << 4) | reader.readBits(4);
            }
            int colorIndex = value & 3;
            // The low 2 bits pick the colour and the rest is the run length. A value under 4 has
            // run 0, which means fill to the end of the row. For example, 0x5 gives one pixel of
            // colour 1.
            int runLength = value < 4 ? width : (value >> 2);
            // Clamps the run so it never spills into the next row.
            int length = Math.min(runLength, width - x);
            if (length > 0) {
                Arrays.fill(pixels, out, out + length, this.colors[colorIndex]);
                out += length;
                x += length;
            }
            if (x >= width) {
                // Steps two rows because the other field holds the rows in between.
                y += 2;
                if (y >= height) {
                    break;
                }
                x = 0;
                out = y * width;
                // Each row's data starts on a byte boundary, so leftover bits are skipped.
                reader.byteAlign();
            }
        }
    }
}
