package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/** The handler of one Fetcher channel: calls method `kind` and replies [result], or [error class, message, stack trace]. */
public class FetcherCallback implements BridgeCallback2 {
    public final Fetcher fetcher;
    public final int kind;

    public FetcherCallback(Fetcher fetcher, int kind) {
        this.fetcher = fetcher;
        this.kind = kind;
    }

    @Override
    public void invoke(Object message, ModuleRegistry reply) {
        List result = new ArrayList();
        try {
            result.add(this.fetcher.call(this.kind, (List) message));
        } catch (Throwable e) {
            result.add(e.getClass().getSimpleName());
            result.add(e.toString());
            result.add(Log.getStackTraceString(e));
        }
        reply.reply(result);
    }
}
