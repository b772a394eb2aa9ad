/*
 * Event task for a canceled load: hands its arguments to LoadEventTask with the fixed code 4 and
 * no payload.
 */
package unnamed;

import android.util.Pair;

/** A load-canceled event. */
public final class CanceledEventTask extends LoadEventTask {
    public CanceledEventTask(EventRelay relay, Pair pair, LoadEventInfo loadEventInfo, FetchTask fetchTask, int count) {
        super(relay, pair, loadEventInfo, fetchTask, 4, count, null, false);
    }
}
