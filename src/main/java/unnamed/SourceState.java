package unnamed;

/** A media period's state: its known duration. */
public final class SourceState {
    public long length = -9223372036854775807L;
}
