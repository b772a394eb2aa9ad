package unnamed;

/** A suspend lambda of two arguments (receiver and continuation). */
public interface TwoArgFunction {
    Object invoke(Object first, Object second);
}
