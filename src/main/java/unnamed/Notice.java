/*
 * Combines metadata entries by copying them into new arrays. Each method returns a new Notice or
 * the receiver itself, and never changes an existing one.
 */
package unnamed;

import java.util.Arrays;

/** Media metadata: an immutable array of entries. */
public class Notice {
    public final Coordinate[] entries;

    /**
     * The varargs array is stored without copying.
     */
    public Notice(Coordinate... entries) {
        this.entries = entries;
    }

    public Notice withEntry(Coordinate entry) {
        Coordinate[] all = Arrays.copyOf(this.entries, this.entries.length + 1);
        all[this.entries.length] = entry;
        return new Notice(all);
    }

    public Notice withEntriesFrom(Notice other) {
        // A null or empty other returns this same object, with no allocation.
        if (other == null || other.entries.length == 0) {
            return this;
        }
        // For example, 2 entries plus 3 give a 5-slot array, with other's entries copied to
        // indexes 2 to 4.
        Coordinate[] all = Arrays.copyOf(this.entries, this.entries.length + other.entries.length);
        System.arraycopy(other.entries, 0, all, this.entries.length, other.entries.length);
        return new Notice(all);
    }
}
