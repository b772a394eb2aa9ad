/*
 * A flow whose collect sends its values to the given channel.
 */
package unnamed;

/** A flow. */
public interface FlowProducer {
    Object collect(SendChannel collector, Continuation2 continuation);
}
