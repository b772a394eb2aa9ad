package unnamed;

import java.util.ArrayList;

// Fragment manager: its back stack, pending actions and the back callback it keeps enabled while it can pop.
public class TransactionManager extends TransitionHost {
    public final BackCallbackState backCallback = new BackCallbackState();
    public final ArrayList backStack = new ArrayList();
    public final ArrayList pendingActions = new ArrayList();
    public final ArrayList tempRecords = new ArrayList();
    public final ArrayList tempFlags = new ArrayList();
    public final FragmentStore store = new FragmentStore();
    public FragmentHost host;
    public boolean executingActions;
    public boolean started;
    public ExecutionListener executionListener;

    public static ArrayList collectTargets(TransactionRecord record) {
        return new ArrayList(record.operations);
    }

    // Back gesture started.
    public void start() {
        this.started = true;
    }

    public void attach(ExecutionListener listener) {
        this.executionListener = listener;
    }

    public void executePending(boolean allowStateLoss) {
        while (!pendingActions.isEmpty()) {
            ((Runnable) pendingActions.remove(0)).run();
        }
    }

    public void updateCallbackEnabled() {
        backCallback.enabled = !backStack.isEmpty();
    }

    public void prepareExecution(boolean allowStateLoss) {
        tempRecords.clear();
        tempFlags.clear();
    }

    // Pops the top back-stack record into records; false when the back stack is empty.
    public boolean generateOps(ArrayList records, ArrayList isPop) {
        if (backStack.isEmpty()) {
            return false;
        }
        records.add(backStack.remove(backStack.size() - 1));
        isPop.add(Boolean.TRUE);
        return true;
    }

    // Reverts the operations of the popped records.
    public void executeOps(ArrayList records, ArrayList isPop) {
        for (int i = 0; i < records.size(); i++) {
            ((TransactionRecord) records.get(i)).operations.clear();
        }
    }

    public void cleanupExecution() {
        executingActions = false;
        tempRecords.clear();
        tempFlags.clear();
    }
}
