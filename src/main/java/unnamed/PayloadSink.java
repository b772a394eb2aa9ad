package unnamed;

/** Receives the payload of a metadata entry. */
public interface PayloadSink {
    void write(byte[] data, int type);
}
