package unnamed;

/** The collector an onCompletion handler gets after a failure: emitting rethrows the failure. */
public final class ThrowingCollector extends FailingCollector {
    public ThrowingCollector(Throwable cause) {
        super(cause);
    }
}
