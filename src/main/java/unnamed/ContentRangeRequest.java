/*
 * Builds a request from a segment base: a byte range when the base gives a positive length,
 * otherwise an index entry over ByteRange(0, -1). Exactly one of range and index is non-null.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;

public final class ContentRangeRequest extends ContentRequest {
    public final ByteRange range;
    public final IndexEntry index;

    public ContentRangeRequest(ChannelConfig format, ParcelList baseUrls, SegmentSpec segmentBase, ArrayList descriptors) {
        super(format, baseUrls, segmentBase, descriptors);
        // baseUrls must hold at least one entry, or get(0) throws.
        Uri.parse(((Candidate)baseUrls.get(0)).uri);
        long indexLength = segmentBase.length;
        // For example, start 100 and length 50 give ByteRange(100, 50); a length of 0 or less
        // leaves range null.
        this.range = (indexLength > 0) ? new ByteRange(segmentBase.start, indexLength, null) : null;
        this.index = this.range == null ? new IndexEntry(22, new ByteRange(0L, -1L, null)) : null;
    }

    @Override
    public final String getEtag() {
        return null;
    }

    @Override
    public final LongArithmetic getIndex() {
        return this.index;
    }

    @Override
    public final ByteRange getRange() {
        return this.range;
    }
}
