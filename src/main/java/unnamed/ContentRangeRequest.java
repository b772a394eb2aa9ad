package unnamed;

import android.net.Uri;

import java.util.ArrayList;

public final class ContentRangeRequest extends ContentRequest {
    public final ByteRange range;
    public final IndexEntry index;

    public ContentRangeRequest(ChannelConfig context, ParcelList clips, SegmentSpec request, ArrayList listeners) {
        super(context, clips, request, listeners);
        Object raw = clips.get(0);
        Uri.parse(((Candidate)raw).uri);
        long off = request.length;
        this.range = (off > 0) ? new ByteRange(request.start, off, (String)null) : null;
        this.index = this.range == null ? new IndexEntry(22, new ByteRange(0L, -1L, (String)null)) : null;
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
