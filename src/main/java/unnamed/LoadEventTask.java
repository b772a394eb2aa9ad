/*
 * A Runnable that carries the arguments of one load event and, when run, calls the matching method
 * on the listener held by the relay's dispatcher. The pair supplies the window index and the media
 * period id. Only kind 4 uses count, and only the error branch uses error and wasCanceled. The
 * public five-argument constructor sets these to 0, null and false.
 */
package unnamed;

import android.util.Pair;

import java.io.IOException;

/** Runs a load event on the playlist's listener: 0 load started, 1 load completed, 2 downstream format changed,
 * 3 upstream discarded, 4 load canceled, 5 load error. */
public class LoadEventTask implements Runnable {
    public final EventRelay relay;
    public final Pair pair;
    public final LoadEventInfo loadEventInfo;
    public final FetchTask fetchTask;
    public final int kind;
    public final int count;
    public final IOException error;
    public final boolean wasCanceled;

    public LoadEventTask(EventRelay relay, Pair pair, LoadEventInfo loadEventInfo, FetchTask fetchTask, int kind) {
        this(relay, pair, loadEventInfo, fetchTask, kind, 0, null, false);
    }

    LoadEventTask(EventRelay relay, Pair pair, LoadEventInfo loadEventInfo, FetchTask fetchTask, int kind, int count,
            IOException error, boolean wasCanceled) {
        this.relay = relay;
        this.pair = pair;
        this.loadEventInfo = loadEventInfo;
        this.fetchTask = fetchTask;
        this.kind = kind;
        this.count = count;
        this.error = error;
        this.wasCanceled = wasCanceled;
    }

    @Override
    public void run() {
        EventListener listener = relay.dispatcher.listener;
        // The pair's first value must be a non-null Integer and its second a MediaPeriodId;
        // anything else fails here when the task runs.
        int windowIndex = (Integer) pair.first;
        MediaPeriodId id = (MediaPeriodId) pair.second;
        // Kinds 2 and 3 pass no LoadEventInfo, and any kind other than 0 to 4 reaches the error
        // callback.
        switch (kind) {
            case 0:
                listener.onLoadStarted(windowIndex, id, loadEventInfo, fetchTask);
                break;
            case 1:
                listener.onLoadCompleted(windowIndex, id, loadEventInfo, fetchTask);
                break;
            case 2:
                listener.onDownstreamFormatChanged(windowIndex, id, fetchTask);
                break;
            case 3:
                listener.onUpstreamDiscarded(windowIndex, id, fetchTask);
                break;
            case 4:
                listener.onLoadCanceled(windowIndex, id, loadEventInfo, fetchTask, count);
                break;
            default:
                listener.onLoadError(windowIndex, id, loadEventInfo, fetchTask, error, wasCanceled);
        }
    }
}
