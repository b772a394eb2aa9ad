package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The decoded subtitle samples of a subtitle file; those from the seek time on are written to the track output. */
public class EntryBuffer {
    public final List records = new ArrayList();
    public long seekTime = -9223372036854775807L;
    public TrackOutput output;

    public void write(CachedRecord record) {
        BitReader data = new BitReader();
        data.reset(record.data, record.data.length);
        this.output.sampleData(record.data.length, data);
        this.output.sampleMetadata(record.timeUs, 1, record.data.length, 0, null);
    }
}
