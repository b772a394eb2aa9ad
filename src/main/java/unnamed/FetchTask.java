package unnamed;

/** Describes the media data a load is for. */
public final class FetchTask {
    public final int dataType;

    public FetchTask(int dataType) {
        this.dataType = dataType;
    }
}
