package unnamed;

import java.util.concurrent.CancellationException;

/** Ends a flow early; owner is the collector that stopped it. */
public final class FlowAbortException extends CancellationException {
    public final Object owner;

    public FlowAbortException(Object owner) {
        this.owner = owner;
    }
}
