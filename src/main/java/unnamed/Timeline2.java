package unnamed;

public interface Timeline2 extends Timeline {

    long seekTo(long position);

    long getPosition();

    long getDuration();

    int getState();
}
