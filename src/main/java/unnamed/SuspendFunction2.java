package unnamed;

/** A suspend lambda with a receiver, run as a scoped block too. */
public interface SuspendFunction2 extends TwoArgFunction, ScopedBlock {
    @Override
    Object invoke(Object first, Object second);
}
