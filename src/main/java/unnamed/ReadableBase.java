package unnamed;

/** Base of media buffers: a set of flags. Also names four-character atom types. */
public class ReadableBase {
    public int flags;

    public final void addFlag(int flag) {
        this.flags |= flag;
    }

    /** The four-character name of an atom type. */
    public static String describe(int type) {
        StringBuilder sb = new StringBuilder();
        for (int shift = 24; shift >= 0; shift -= 8) {
            sb.append((char) ((type >> shift) & 0xFF));
        }
        return sb.toString();
    }
}
