package unnamed;

/** An update message for a store's actor: the transform, its reply, the state it saw and the caller's context. */
public final class RunConfig {
    public final TwoArgFunction action;
    public final CancellationError delegate;
    public final ResultState lastState;
    public final TaskContext context;

    public RunConfig(TwoArgFunction action, CancellationError delegate, ResultState lastState, TaskContext context) {
        this.action = action;
        this.delegate = delegate;
        this.lastState = lastState;
        this.context = context;
    }
}
