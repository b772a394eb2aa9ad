package unnamed;

// A registered result callback with its contract.
public final class CallbackEntry {
    public final ResultContract contract;
    public final ResultCallback6 callback;

    public CallbackEntry(ResultContract contract, ResultCallback6 callback) {
        this.contract = contract;
        this.callback = callback;
    }
}
