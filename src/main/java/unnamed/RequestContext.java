package unnamed;

/** A media source of a player with its current timeline. */
public final class RequestContext {
    public final ConfigValue timeline;

    public RequestContext(ConfigValue timeline) {
        this.timeline = timeline;
    }
}
