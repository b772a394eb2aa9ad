package unnamed;

/** Called once when the actor's scope completes. */
public interface SessionOwner {
    void onComplete(Throwable cause);
}
