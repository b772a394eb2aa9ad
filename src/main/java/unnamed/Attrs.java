package unnamed;

/** Attribute sets of the font-family XML, in the index order MediaUtils.parseProviderConfig reads (0: none in the framework). */
public final class Attrs {
    public static final int[] PROVIDER = {
            android.R.attr.fontProviderAuthority, android.R.attr.fontProviderCerts, 0, 0, 0,
            android.R.attr.fontProviderPackage, android.R.attr.fontProviderQuery, 0};
    public static final int[] ITEM = {
            android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle,
            android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, 0, 0, 0, 0, 0};
    public static final int[] REQUEST = {android.R.attr.fontProviderQuery, 0, 0};
}
