package unnamed;

/** Callback of an emoji scan: scanRange is called per emoji span, unwrap gives the result. */
public interface ScanRule {
    Object unwrap();

    /** Returns false to stop the scan. */
    boolean scanRange(CharSequence text, int start, int end, GlyphEntry glyph);
}
