package unnamed;

/** The instance makers of the lite and the full runtime. */
public final class FieldEncoder {
    public static final FieldEncoderSet PROTO_MESSAGE = new FieldEncoderSet(true);
    public static final FieldEncoderSet GENERAL = new FieldEncoderSet(false);
}
