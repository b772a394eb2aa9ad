package unnamed;

/** The id of a player; its holder keeps the metrics log session id. */
public class PlayerSession {
    public final SessionIdHolder idHolder = new SessionIdHolder();
}
