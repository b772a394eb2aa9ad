package unnamed;

public final class StaticTimeline extends TimeBase implements Timeline2 {
    @Override
    public final long seekTo(long time) {
        return 0;
    }

    @Override
    public final long getPosition() {
        return -1;
    }

    @Override
    public final long getDuration() {
        return 0;
    }

    @Override
    public final int getState() {
        return 0x80000001;
    }

    public StaticTimeline(long time) {
        super(time);
    }
}
