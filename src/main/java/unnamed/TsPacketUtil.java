package unnamed;

/** Transport stream packet fields. */
public final class TsPacketUtil {
    /**
     * The program clock reference (its 33-bit 90 kHz base) of the 188-byte packet at {@code start}, when the packet
     * belongs to {@code pcrPid} and its adaptation field carries one; else -9223372036854775807.
     */
    public static long readTimestamp(BitReader packet, int start, int pcrPid) {
        byte[] data = packet.data;
        if (start + 11 > packet.limit) {
            return -9223372036854775807L;
        }
        int pid = ((data[start + 1] & 0x1F) << 8) | (data[start + 2] & 0xFF);
        if (pid != pcrPid) {
            return -9223372036854775807L;
        }
        boolean hasAdaptationField = (data[start + 3] & 0x20) != 0;
        if (!hasAdaptationField || (data[start + 4] & 0xFF) < 7 || (data[start + 5] & 0x10) == 0) {
            return -9223372036854775807L;
        }
        return ((data[start + 6] & 0xFFL) << 25) | ((data[start + 7] & 0xFFL) << 17) | ((data[start + 8] & 0xFFL) << 9)
                | ((data[start + 9] & 0xFFL) << 1) | ((data[start + 10] & 0xFFL) >> 7);
    }
}
