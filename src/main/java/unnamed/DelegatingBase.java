package unnamed;

/** Base of a wrapper that hands its work to a delegate. */
public class DelegatingBase {
    public final DelegatingBase delegate;

    public DelegatingBase(DelegatingBase delegate) {
        this.delegate = delegate;
    }
}
