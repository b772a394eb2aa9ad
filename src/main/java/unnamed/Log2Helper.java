package unnamed;

/** Maps a message syntax to its case: 1 is proto3 (no extensions). */
public final class Log2Helper {
    public static int code(Object syntax) {
        return syntax instanceof Number ? ((Number) syntax).intValue() : 0;
    }
}
