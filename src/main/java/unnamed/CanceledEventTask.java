package unnamed;

import android.util.Pair;

/** Runs a load-canceled event on the playlist's listener. */
public final class CanceledEventTask implements Runnable {
    public final EventRelay relay;
    public final Pair pair;
    public final LoadEventInfo loadEventInfo;
    public final FetchTask fetchTask;
    public final int count;

    public CanceledEventTask(EventRelay relay, Pair pair, LoadEventInfo loadEventInfo, FetchTask fetchTask, int count) {
        this.relay = relay;
        this.pair = pair;
        this.loadEventInfo = loadEventInfo;
        this.fetchTask = fetchTask;
        this.count = count;
    }

    @Override
    public void run() {
        relay.dispatcher.listener.onLoadCanceled((Integer) pair.first, (MediaPeriodId) pair.second, loadEventInfo, fetchTask, count);
    }
}
