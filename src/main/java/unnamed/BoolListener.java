package unnamed;

/** Gets whether the framework handled a key event. */
public interface BoolListener {
    void onValue(boolean handled);
}
