package unnamed;

/**
 * An immutable ValueHolder carrying one int code fixed at construction.
 */
public final class CodeHolder extends ValueHolder {
    public final int code;

    public CodeHolder(int i) {
        this.code = i;
    }
}
