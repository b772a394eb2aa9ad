package unnamed;

/**
 * An immutable holder carrying one int code fixed at construction.
 */
public final class CodeHolder {
    public final int code;

    public CodeHolder(int code) {
        this.code = code;
    }
}
