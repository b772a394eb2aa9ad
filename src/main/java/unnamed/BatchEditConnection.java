package unnamed;

/** An input connection that groups edits in a batch. */
public interface BatchEditConnection {
    boolean beginBatchEdit();

    boolean endBatchEdit();
}
