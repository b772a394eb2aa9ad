/*
 * Passes one load event to an HttpHandler. accept casts its argument and calls onLoadStarted when
 * kind is 0, or onLoadFinished for any other kind. Both calls pass the pair's two parts, the load
 * info and the task captured at construction.
 */
package unnamed;

public final class PairConsumer implements OutcomeHandler {
    public final FetchTask task;
    public final int kind;
    public final EventPair pair;
    public final LoadEventInfo loadInfo;

    public PairConsumer(EventPair pair, LoadEventInfo loadInfo, FetchTask task, int kind) {
        this.loadInfo = loadInfo;
        this.task = task;
        this.pair = pair;
        this.kind = kind;
    }


    @Override
    public final void accept(Object result) {
        // A result that is not an HttpHandler throws ClassCastException.
        final HttpHandler handler = (HttpHandler) result;
        switch (this.kind) {
          case 0:
            handler.onLoadStarted(this.pair.first, this.pair.second, this.loadInfo, this.task);
            return;

          default:
            handler.onLoadFinished(this.pair.first, this.pair.second, this.loadInfo, this.task);
            return;
        }
    }
}
