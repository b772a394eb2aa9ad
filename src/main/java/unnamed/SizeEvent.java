package unnamed;

/** Tells a player listener of a new video size. */
public final class SizeEvent implements Listener3 {
    public final VideoSizeInfo size;

    public SizeEvent(VideoSizeInfo size) {
        this.size = size;
    }

    @Override
    public void accept(Object listener) {
        ((PlayerListener) listener).onVideoSizeChanged(size);
    }
}
