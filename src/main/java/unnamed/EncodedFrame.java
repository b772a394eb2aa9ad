/*
 * A fixed record of a frame id, a key-frame flag and a payload; the payload array is stored as
 * given, not copied.
 */
package unnamed;

public final class EncodedFrame {
    public final int id;
    public final boolean keyFrame;
    public final byte[] payload;

    public EncodedFrame(int id, boolean keyFrame, byte[] payload) {
        this.id = id;
        this.payload = payload;
        this.keyFrame = keyFrame;
    }
}
