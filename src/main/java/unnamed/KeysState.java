package unnamed;

/** Locals that the getKeys function keeps across its suspension: the allow list and the keys read. */
public class KeysState extends CoroutineState {
    public Object keys;
}
