/*
 * Holds a start and end time with an integer kind. The list constructor sets kind 1 and stores the
 * times in the order given. The kind constructor keeps that order only for kind 2. decodeTimestamp
 * reads an optional 33-bit time from a packet buffer.
 */
package unnamed;

import apkmanager.stringen.v1.StringDecoder;

import java.util.Collections;
import java.util.List;

public final class TimeRange extends AbstractRange {

    public final long start;
    public final long end;
    public final int kind;

    public TimeRange(long start, long end, List list) {
        this.kind = 1;
        this.start = start;
        this.end = end;
        Collections.unmodifiableList(list);
    }

    /**
     * Reads a flag byte and, when its top bit is set, a 33-bit time that is added to the offset
     * and kept to 33 bits. Returns -9223372036854775807 when the flag bit is clear.
     */
    public static long decodeTimestamp(long offset, PacketBuffer buffer) {
        long flags = buffer.readUnsignedByte();
        if ((flags & 0x80L) == 0) {
            return -9223372036854775807L;
        }
        // Bit 0 of the flag byte becomes bit 32 of the time. Example: flags 0x81, a read value of
        // 0xFFFFFFFF and offset 1 give 0x1FFFFFFFF + 1, which the mask wraps to 0.
        return 0x1FFFFFFFFL & ((((flags & 1) << 32) | buffer.readUnsignedInt()) + offset);
    }

    @Override
    public final String toString() {
        int kind = this.kind;
        String suffix = StringDecoder._se_v1("").intern();
        long end = this.end;
        long start = this.start;
        // Each case builds the string as its own literal text, then start, a separator, end and
        // the shared suffix.
        switch(kind) {
            case 0:
                return (new StringBuilder(StringDecoder._se_v1("").intern())).append(start)
                        .append(StringDecoder._se_v1("").intern()).append(end).append(suffix).toString();
            case 1:
                return (new StringBuilder(StringDecoder._se_v1("").intern())).append(start)
                        .append(StringDecoder._se_v1("").intern()).append(end).append(suffix).toString();
            default:
                return (new StringBuilder(StringDecoder._se_v1("").intern())).append(start)
                        .append(StringDecoder._se_v1("").intern()).append(end).append(suffix).toString();
        }
    }

    /**
     * Unlike the list constructor, this one keeps the kind exactly as passed.
     */
    public TimeRange(int kind, long start, long end) {
        this.kind = kind;
        switch(kind) {
            case 2:
                this.start = start;
                this.end = end;
                return;
            default:
                // Every other kind stores the two times swapped.
                this.start = end;
                this.end = start;
                return;
        }
    }
}
