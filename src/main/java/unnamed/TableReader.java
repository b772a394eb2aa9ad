package unnamed;

import java.nio.ByteBuffer;

/** A table of a flatbuffer: its position in the buffer and its vtable lookup. */
public class TableReader {
    public int position;
    public Object buffer;

    /** Offset of a field from the table start, or 0 when the field is absent. */
    public int offset(int vtableOffset) {
        ByteBuffer bb = (ByteBuffer) this.buffer;
        int vtable = this.position - bb.getInt(this.position);
        return vtableOffset < bb.getShort(vtable) ? bb.getShort(vtable + vtableOffset) : 0;
    }
}
