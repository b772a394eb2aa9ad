package unnamed;

/** Shared list constants. */
public final class ListConstants {
    public static final ListMarker MARKER = new ListMarker();
}
