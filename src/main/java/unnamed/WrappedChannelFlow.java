package unnamed;

/** A channel flow over another flow. */
public final class WrappedChannelFlow {
    public final FlowProducer flow;

    public WrappedChannelFlow(FlowProducer flow) {
        this.flow = flow;
    }
}
