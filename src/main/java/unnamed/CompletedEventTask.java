package unnamed;

import android.util.Pair;

import java.io.IOException;

/** Runs a load-error event on the playlist's listener. */
public final class CompletedEventTask implements Runnable {
    public final EventRelay relay;
    public final Pair pair;
    public final LoadEventInfo loadEventInfo;
    public final FetchTask fetchTask;
    public final IOException error;
    public final boolean wasCanceled;

    public CompletedEventTask(EventRelay relay, Pair pair, LoadEventInfo loadEventInfo, FetchTask fetchTask,
            IOException error, boolean wasCanceled) {
        this.relay = relay;
        this.pair = pair;
        this.loadEventInfo = loadEventInfo;
        this.fetchTask = fetchTask;
        this.error = error;
        this.wasCanceled = wasCanceled;
    }

    @Override
    public void run() {
        relay.dispatcher.listener.onLoadError((Integer) pair.first, (MediaPeriodId) pair.second, loadEventInfo, fetchTask,
                error, wasCanceled);
    }
}
