package unnamed;

/** What a full channel does with a new element. */
public enum OverflowMode {
    BLOCK,
    DROP_OLDEST,
    DROP_LATEST;

    /** The same constant as BLOCK. */
    public static final OverflowMode SUSPEND = BLOCK;
    public static final OverflowMode DEFAULT = BLOCK;
}
