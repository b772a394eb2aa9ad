/*
 * Wraps a Timeline and answers getLength from the SourceState's length field, which is read again
 * on every call.
 */
package unnamed;

public final class SourceDurationProvider extends TimelineWrapper {
    public final SourceState source;

    public SourceDurationProvider(SourceState source, Timeline timeline) {
        super(timeline);
        this.source = source;
    }

    @Override
    public final long getLength() {
        return this.source.length;
    }
}
