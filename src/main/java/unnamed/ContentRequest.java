package unnamed;

import java.util.ArrayList;

/** A representation of a DASH adaptation set: its format, base URLs, segment base and descriptors. */
public abstract class ContentRequest {
    public final ChannelConfig format;
    public final ParcelList baseUrls;
    public final SegmentSpec segmentBase;
    public final ArrayList descriptors;

    public ContentRequest(ChannelConfig format, ParcelList baseUrls, SegmentSpec segmentBase, ArrayList descriptors) {
        this.format = format;
        this.baseUrls = baseUrls;
        this.segmentBase = segmentBase;
        this.descriptors = descriptors;
    }

    /** The cache key, or null. */
    public abstract String getEtag();

    /** The segment index, or null when it must be loaded from the index range. */
    public abstract LongArithmetic getIndex();

    /** The range of the segment index, or null. */
    public abstract ByteRange getRange();
}
