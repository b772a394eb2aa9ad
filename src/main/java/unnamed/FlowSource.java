package unnamed;

/** Marks a read-only view of a flow. */
public interface FlowSource {
}
