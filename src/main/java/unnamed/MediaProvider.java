package unnamed;

/** Told when the events (the timeline) of a media source change. */
public interface MediaProvider {
    void onEventsChanged(Timeline timeline);
}
