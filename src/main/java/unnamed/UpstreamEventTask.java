package unnamed;

import android.util.Pair;

/** A format event: 0 downstream format changed, 1 upstream discarded. */
public final class UpstreamEventTask extends LoadEventTask {
    public UpstreamEventTask(EventRelay relay, Pair pair, FetchTask fetchTask, int kind) {
        super(relay, pair, null, fetchTask, kind + 2, 0, null, false);
    }
}
