package unnamed;

/** A state of a store (or of a job node). */
public interface ResultState {
    default Object asNonNull() {
        return this;
    }

    default boolean isEmpty() {
        return true;
    }

    default boolean isReady() {
        return false;
    }
}
