package unnamed;

/** The repeated-field kinds of the lite and the full runtime. */
public final class FieldCodec {
    public static final FieldCodecSet PROTO_MESSAGE = new FieldCodecSet(true);
    public static final FieldCodecSet GENERAL = new FieldCodecSet(false);
}
