package unnamed;

public final class ContextStore {
    // A null argument where one is required.
    public static void throwNullArgument(String name) {
        throw new NullPointerException(name);
    }
}
