package unnamed;

/** A character class; DEFAULT matches no character. */
public final class Matchers {
    public static final Matchers DEFAULT = new Matchers();

    public boolean matches(char c) {
        return false;
    }
}
