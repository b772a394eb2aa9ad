package unnamed;

/** The fields of a message that its class does not declare: tags and values. */
public final class UnknownFieldSet {
    public int count;
    public int[] tags;
    public Object[] values;

    public UnknownFieldSet(int count, int[] tags, Object[] values) {
        this.count = count;
        this.tags = tags;
        this.values = values;
    }
}
