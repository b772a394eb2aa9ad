package unnamed;

/** A suspending block with a receiver: invoke(receiver, continuation). */
public interface ScopedBlock {
    Object invoke(Object receiver, Object continuation);
}
