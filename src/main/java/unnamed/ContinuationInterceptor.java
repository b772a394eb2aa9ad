package unnamed;

/** The element that decides where continuations run; kept outermost in a context. */
public interface ContinuationInterceptor extends CoroutineContextElement {
    @Override
    default Key getKey() {
        return ConstantsHolder.INTERCEPTOR_KEY;
    }
}
