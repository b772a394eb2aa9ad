package unnamed;

/** Makes subtitle parsers for a format. */
public interface DecoderFactory {
    ResultCallback createCallback(ChannelConfig format);

    boolean isKnownName(ChannelConfig format);

    int getTypeCode(ChannelConfig format);
}
