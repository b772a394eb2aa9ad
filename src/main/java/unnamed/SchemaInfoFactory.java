package unnamed;

/** Gives the schema info of a message class: a plain proto2 message. */
public class SchemaInfoFactory {
    public SchemaInfo infoFor(Class messageClass) {
        return new SchemaInfo(0, null, 0);
    }
}
