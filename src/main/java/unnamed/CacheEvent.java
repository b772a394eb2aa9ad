/*
 * Holds a cue list with its timing and computes endTime once, at construction.
 */
package unnamed;

import java.util.List;

/** Cues with their start time and duration; also a keyed value. */
public final class CacheEvent {
    public final long timestamp;
    public final long duration;
    public final long endTime;
    public final InternalArrayFactory items;
    public Object key;
    public Object value;

    public CacheEvent(long timestamp, long duration, List cues) {
        this.timestamp = timestamp;
        this.duration = duration;
        // Keeps the list as it is when it already implements InternalArrayFactory; otherwise
        // copies its elements into a PackedList.
        this.items = cues instanceof InternalArrayFactory ? (InternalArrayFactory) cues : new PackedList(cues.toArray(), cues.size());
        // If either input equals -9223372036854775807, endTime takes that same value; otherwise it
        // is the sum, e.g. 1000 + 500 gives 1500.
        this.endTime = timestamp == -9223372036854775807L || duration == -9223372036854775807L ? -9223372036854775807L : timestamp + duration;
    }
}
