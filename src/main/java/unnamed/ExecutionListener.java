package unnamed;

// Listens to a fragment manager's back transition.
public final class ExecutionListener {
    public final TransactionManager manager;

    public ExecutionListener(TransactionManager manager) {
        this.manager = manager;
    }
}
