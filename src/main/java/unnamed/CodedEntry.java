package unnamed;

/** An entry with a numeric id; ALL lists every entry. */
public class CodedEntry {
    public static EntryList ALL = new EntryList(new Object[0]);
    public final int id;

    public CodedEntry(int id) {
        this.id = id;
    }
}
