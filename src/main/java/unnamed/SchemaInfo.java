package unnamed;

/** What a message class declares: flags (2 = message-set format), its default instance and syntax. */
public class SchemaInfo {
    public final int flags;
    public final MessageBase defaultInstance;
    public final Object syntax;

    public SchemaInfo(int flags, MessageBase defaultInstance, Object syntax) {
        this.flags = flags;
        this.defaultInstance = defaultInstance;
        this.syntax = syntax;
    }

    public Object syntax() {
        return syntax;
    }
}
