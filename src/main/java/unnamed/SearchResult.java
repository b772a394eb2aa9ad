package unnamed;

/**
 * The outcome of a search step: 0 the target is found at {@code offset}, -1 the bytes searched start after the
 * target (time is the first time seen), -2 they end before it (time is the last time seen), -3 no time was found.
 */
public final class SearchResult {
    public static final SearchResult NOT_FOUND = new SearchResult(-3, -9223372036854775807L, -1L);

    public final int type;
    public final long time;
    public final long offset;

    public SearchResult(int type, long time, long offset) {
        this.type = type;
        this.time = time;
        this.offset = offset;
    }
}
