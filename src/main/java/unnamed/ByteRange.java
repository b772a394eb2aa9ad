package unnamed;

/** A byte range of a resource: its start, its length (-1 to the end) and the reference it is resolved against. */
public final class ByteRange implements ResultValue {
    public final long start;
    public final long length;
    public final String reference;

    public ByteRange(long start, long length, String reference) {
        this.start = start;
        this.length = length;
        this.reference = reference;
    }
}
