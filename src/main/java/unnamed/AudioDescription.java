package unnamed;

import java.util.Map;

/** A media description of a session description: the media line, its attributes and its rtpmap. */
public final class AudioDescription {
    public final String mediaType;
    public final int port;
    public final String transportProtocol;
    public final int payloadType;
    public final int bitrate;
    public final Map attributes;
    public final FormatSpec rtpMap;

    public AudioDescription(AudioConfig config, Map attributes, FormatSpec rtpMap) {
        this.mediaType = config.mediaType;
        this.port = config.port;
        this.transportProtocol = config.transportProtocol;
        this.payloadType = config.payloadType;
        this.bitrate = config.bitrate;
        this.attributes = attributes;
        this.rtpMap = rtpMap;
    }
}
