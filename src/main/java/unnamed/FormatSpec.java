/*
 * parse splits the text at the first space, then splits the rest on slashes. A missing channel
 * field yields -1, and a malformed or non-numeric part becomes a CodedIOException.
 */
package unnamed;

/** An rtpmap value: "payloadType encoding/clockRate[/channels]". */
public final class FormatSpec {
    public final int payloadType;
    public final String encoding;
    public final int clockRate;
    public final int channelCount;

    public FormatSpec(int payloadType, String encoding, int clockRate, int channelCount) {
        this.payloadType = payloadType;
        this.encoding = encoding;
        this.clockRate = clockRate;
        this.channelCount = channelCount;
    }

    public static FormatSpec parse(String value) throws CodedIOException {
        try {
            // Limit 2 keeps any later spaces inside the second part. "96 L16/8000/2" gives "96"
            // and "L16/8000/2".
            String[] parts = value.split(" ", 2);
            if (parts.length != 2) {
                throw CodedIOException.ofMessage(value);
            }
            String[] encodingParts = parts[1].trim().split("/");
            if (encodingParts.length < 2) {
                throw CodedIOException.ofMessage(value);
            }
            // Only exactly three parts set the channel count: "97 PCMU/8000" gives -1, and four or
            // more parts also give -1.
            int channelCount = encodingParts.length == 3 ? Integer.parseInt(encodingParts[2]) : -1;
            return new FormatSpec(Integer.parseInt(parts[0]), encodingParts[0], Integer.parseInt(encodingParts[1]), channelCount);
        } catch (NumberFormatException e) {
            throw new CodedIOException(value, e, true, 1);
        }
    }
}
