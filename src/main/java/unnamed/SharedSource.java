package unnamed;

/** A store as its readers see it: the scope it reads in, its state, and the actor queue of its updates. */
public class SharedSource {
    public final TaskScope scope;
    public final StoreState state;
    public Dispatcher queue;
    /** How many collectors its data flow has. */
    public int collectors;

    public SharedSource(TaskScope scope, StoreState state) {
        this.scope = scope;
        this.state = state;
    }
}
