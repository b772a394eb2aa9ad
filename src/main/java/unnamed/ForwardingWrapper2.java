/*
 * Adapts a Dispatcher2 to the flow interfaces. collect hands the collector and continuation to
 * delegate.apply and returns whatever apply returns.
 */
package unnamed;

public final class ForwardingWrapper2 implements FlowProducer, FlowSource {

    @Override
    public final Object collect(SendChannel collector, Continuation2 continuation) {
        return delegate.apply(collector, continuation);
    }
    
    public final Dispatcher2 delegate;
    
    public ForwardingWrapper2(Dispatcher2 delegate){
        this.delegate = delegate;
    }
}
