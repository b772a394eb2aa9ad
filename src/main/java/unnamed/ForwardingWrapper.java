/*
 * Adds no behaviour to DelegatingBase; it only hands the delegate to the superclass constructor.
 */
package unnamed;

public final class ForwardingWrapper extends DelegatingBase {
    public ForwardingWrapper(DelegatingBase delegate) {
        super(delegate);
    }
}
