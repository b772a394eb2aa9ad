package unnamed;

/** A group of tracks of the same content. */
public final class TrackGroupInfo {
    public final ChannelConfig[] formats;
    public final int length;

    public TrackGroupInfo(ChannelConfig[] formats) {
        this.formats = formats;
        this.length = formats.length;
    }
}
