package unnamed;

/** A media source of a player with its current timeline. */
public final class RequestContext {
    public final ConfigValue config;

    public RequestContext(ConfigValue config) {
        this.config = config;
    }
}
