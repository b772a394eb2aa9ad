/*
 * Groups a Codec, a Sink and a Source2 into one immutable holder.
 */
package unnamed;

public final class TaskBundle {
    public final Codec codec;
    public final Sink sink;
    public final Source2 source;

    public TaskBundle(Codec codec, Sink sink, Source2 source) {
        this.codec = codec;
        this.sink = sink;
        this.source = source;
    }
}
