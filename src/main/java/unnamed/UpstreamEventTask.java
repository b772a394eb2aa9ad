package unnamed;

import android.util.Pair;

/** Runs a format event on the playlist's listener: 0 downstream format changed, 1 upstream discarded. */
public final class UpstreamEventTask implements Runnable {
    public final EventRelay relay;
    public final Pair pair;
    public final FetchTask fetchTask;
    public final int kind;

    public UpstreamEventTask(EventRelay relay, Pair pair, FetchTask fetchTask, int kind) {
        this.relay = relay;
        this.pair = pair;
        this.fetchTask = fetchTask;
        this.kind = kind;
    }

    @Override
    public void run() {
        EventListener listener = relay.dispatcher.listener;
        if (kind == 0) {
            listener.onDownstreamFormatChanged((Integer) pair.first, (MediaPeriodId) pair.second, fetchTask);
        } else {
            listener.onUpstreamDiscarded((Integer) pair.first, (MediaPeriodId) pair.second, fetchTask);
        }
    }
}
