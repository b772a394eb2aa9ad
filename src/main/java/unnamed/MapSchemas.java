package unnamed;

/** The map-field kinds of the lite and the full runtime. */
public final class MapSchemas {
    public static final MapSchema PROTO_MESSAGE = new MapSchema(true);
    public static final MapSchema GENERAL = new MapSchema(false);
}
