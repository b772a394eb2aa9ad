package unnamed;

/** Clean-up of a store's actor when its scope completes. */
public final class SessionHandler {
    public final SessionOwner owner;
    public final Dispatcher actor;
    public final ReduceOperation onUndelivered;

    public SessionHandler(SessionOwner owner, Dispatcher actor, ReduceOperation onUndelivered) {
        this.owner = owner;
        this.actor = actor;
        this.onUndelivered = onUndelivered;
    }

    /** Tells the owner, closes the actor's queue and hands each message still queued to onUndelivered. */
    public void invoke(Throwable cause) {
        this.owner.onComplete(cause);
        ChannelBuilder queue = (ChannelBuilder) this.actor.tertiary;
        queue.close(cause);
        Object message;
        while ((message = queue.buffer.poll()) != null) {
            this.onUndelivered.invoke(message, cause);
        }
    }
}
