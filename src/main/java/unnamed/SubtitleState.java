package unnamed;

/** State of a PGS display set being parsed: palette, bitmap data and placement. */
public final class SubtitleState {
    public final int[] palette = new int[256];
    public final BitReader bitmapData = new BitReader();
    public int planeWidth;
    public int planeHeight;
    public int bitmapX;
    public int bitmapY;
    public int bitmapWidth;
    public int bitmapHeight;
    public boolean paletteSet;
}
