/*
 * Builds a load event for the relay from the load info, fetch task, IOException and canceled flag,
 * always passing the fixed codes 5 and 0 to LoadEventTask.
 */
package unnamed;

import android.util.Pair;

import java.io.IOException;

/** A load-error event. */
public final class CompletedEventTask extends LoadEventTask {
    public CompletedEventTask(EventRelay relay, Pair pair, LoadEventInfo loadEventInfo, FetchTask fetchTask,
            IOException error, boolean wasCanceled) {
        super(relay, pair, loadEventInfo, fetchTask, 5, 0, error, wasCanceled);
    }
}
