package unnamed;

import android.util.Pair;

/** Runs a load event on the playlist's listener: 0 started, 1 completed. */
public final class LoadEventTask implements Runnable {
    public final EventRelay relay;
    public final Pair pair;
    public final LoadEventInfo loadEventInfo;
    public final FetchTask fetchTask;
    public final int kind;

    public LoadEventTask(EventRelay relay, Pair pair, LoadEventInfo loadEventInfo, FetchTask fetchTask, int kind) {
        this.relay = relay;
        this.pair = pair;
        this.loadEventInfo = loadEventInfo;
        this.fetchTask = fetchTask;
        this.kind = kind;
    }

    @Override
    public void run() {
        EventListener listener = relay.dispatcher.listener;
        if (kind == 0) {
            listener.onLoadStarted((Integer) pair.first, (MediaPeriodId) pair.second, loadEventInfo, fetchTask);
        } else {
            listener.onLoadCompleted((Integer) pair.first, (MediaPeriodId) pair.second, loadEventInfo, fetchTask);
        }
    }
}
