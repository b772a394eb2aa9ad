package unnamed;

/** The transform an update during initialisation runs. */
public interface TransformBlock extends SuspendTransform {
}
