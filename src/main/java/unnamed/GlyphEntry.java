package unnamed;

import java.nio.ByteBuffer;

/** One emoji of the metadata list: its table and glyph state. */
public final class GlyphEntry {
    public final Dispatcher repo;
    public final int index;
    public int flags;

    public GlyphEntry(Dispatcher repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    /** The metadata item table at this entry's index in the list. */
    public TableReader table() {
        TableReader list = (TableReader) this.repo.primary;
        ByteBuffer bb = (ByteBuffer) list.buffer;
        TableReader item = new TableReader();
        item.buffer = bb;
        int o = list.offset(6);
        if (o != 0) {
            int vector = o + list.position + bb.getInt(o + list.position) + 4;
            int element = vector + this.index * 4;
            item.position = element + bb.getInt(element);
        }
        return item;
    }

    /** The i-th code point of this emoji. */
    public int codepointAt(int i) {
        TableReader item = table();
        ByteBuffer bb = (ByteBuffer) item.buffer;
        int o = item.offset(16);
        if (o == 0) {
            return 0;
        }
        int vector = o + item.position + bb.getInt(o + item.position) + 4;
        return bb.getInt(vector + i * 4);
    }
}
