package unnamed;

/** The size of a video. */
public final class VideoSizeInfo {
    public final int width;
    public final int height;

    public VideoSizeInfo(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
