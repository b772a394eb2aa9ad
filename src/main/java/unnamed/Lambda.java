package unnamed;

// Base of a lambda object with its arity.
public abstract class Lambda {
    public final int arity;

    public Lambda(int arity) {
        this.arity = arity;
    }
}
