package unnamed;

/** Locals that the getKeys function keeps across its suspension: the allow list and the keys read. */
public class KeysState {
    public Object allowList;
    public Object keys;
}
