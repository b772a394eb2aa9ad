package unnamed;

import java.util.ArrayList;

/** A representation of a DASH adaptation set made of several segments. */
public abstract class DurationFieldBase {
    public final ChannelConfig format;
    public final ArrayFactory baseUrls;
    public final PreciseField segmentBase;
    public final ArrayList descriptors;

    public DurationFieldBase(ChannelConfig format, ArrayFactory baseUrls, PreciseField segmentBase, ArrayList descriptors) {
        this.format = format;
        this.baseUrls = baseUrls;
        this.segmentBase = segmentBase;
        this.descriptors = descriptors;
    }

    /** The cache key, or null. */
    public abstract String getName();

    /** The segment index. */
    public abstract LongArithmetic getIndex();

    /** The range of the segment index, or null. */
    public abstract ByteRange getRange();
}
