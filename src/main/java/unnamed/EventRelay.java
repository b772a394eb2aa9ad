/*
 * Forwards load and format events from one child source to a shared EventDispatcher, first
 * rewriting the window index and media period id to the parent's view. Every callback calls
 * resolveEventPair and posts a task on the dispatcher's handler only when that returns a pair.
 * Events whose period is not known to windowInfo are dropped.
 */
package unnamed;

import android.util.Pair;

import java.io.IOException;

public final class EventRelay implements EventListener, TransferListener {
    public final EventDispatcher dispatcher;

    public final WindowInfo windowInfo;

    public EventRelay(EventDispatcher dispatcher, WindowInfo windowInfo) {
        this.dispatcher = dispatcher;
        this.windowInfo = windowInfo;
    }

    /**
     * Returns null when the period's sequence number matches none in windowInfo.mediaPeriodIds, so
     * the event is discarded; a null mediaPeriodId is kept as null.
     */
    public final Pair resolveEventPair(int windowIndex, MediaPeriodId mediaPeriodId) {
        // The window index is shifted by windowIndexOffset, so index 2 with an offset of 3 is
        // reported as 5.
        WindowInfo info = this.windowInfo;
        if (mediaPeriodId != null) {
            int index = 0;

            while(true) {
                if (index < info.mediaPeriodIds.size()) {
                    if (((MediaPeriodId)info.mediaPeriodIds.get(index)).sequenceNumber != mediaPeriodId.sequenceNumber) {
                        ++index;
                        continue;
                    }

                    // The period uid becomes a Pair of the window uid and the old period uid, so
                    // periods from different windows do not collide in the parent.
                    Object periodUid = mediaPeriodId.periodUid;
                    Object windowUid = info.uid;
                    // Reading the field makes sure the class is initialized.
                    int unused = ConcatenatedTimeline.defaultValue;
                    mediaPeriodId = mediaPeriodId.copyWithPeriodUid(Pair.create(windowUid, periodUid));
                } else {
                    mediaPeriodId = null;
                }

                if (mediaPeriodId == null) {
                    return null;
                }
                break;
            }
        }

        return Pair.create(windowIndex + info.windowIndexOffset, mediaPeriodId);
    }

    @Override
    public final void onDownstreamFormatChanged(int windowIndex, MediaPeriodId mediaPeriodId, FetchTask fetchTask) {
        Pair pair = this.resolveEventPair(windowIndex, mediaPeriodId);
        if (pair != null) {
            // UpstreamEventTask serves this and onUpstreamDiscarded, and the last argument, 0 here
            // and 1 there, tells the two events apart.
            this.dispatcher.handler.post(new UpstreamEventTask(this, pair, fetchTask, 0));
        }
    }

    @Override
    public final void onLoadCanceled(int windowIndex, MediaPeriodId mediaPeriodId,
        LoadEventInfo loadEventInfo, FetchTask fetchTask, int count) {

        Pair pair = this.resolveEventPair(windowIndex, mediaPeriodId);
        if (pair != null) {
            this.dispatcher.handler.post(new CanceledEventTask(this, pair, loadEventInfo, fetchTask, count));
        }
    }

    @Override
    public final void onLoadCompleted(int windowIndex, MediaPeriodId mediaPeriodId,
        LoadEventInfo loadEventInfo, FetchTask fetchTask) {

        Pair pair = this.resolveEventPair(windowIndex, mediaPeriodId);
        if (pair != null) {
            // LoadEventTask serves this and onLoadStarted, and the last argument, 1 here and 0
            // there, tells the two events apart.
            this.dispatcher.handler.post(new LoadEventTask(this, pair, loadEventInfo, fetchTask, 1));
        }
    }

    @Override
    public final void onLoadError(int windowIndex, MediaPeriodId mediaPeriodId,
        LoadEventInfo loadEventInfo, FetchTask fetchTask, IOException e, boolean wasCanceled) {

        Pair pair = this.resolveEventPair(windowIndex, mediaPeriodId);
        if (pair != null) {
            // The task carries the IOException and the wasCanceled flag along with the load and
            // fetch data.
            this.dispatcher.handler.post(new CompletedEventTask(this, pair, loadEventInfo, fetchTask, e, wasCanceled));
        }
    }

    @Override
    public final void onLoadStarted(int windowIndex, MediaPeriodId mediaPeriodId,
        LoadEventInfo loadEventInfo, FetchTask fetchTask) {

        Pair pair = this.resolveEventPair(windowIndex, mediaPeriodId);
        if (pair != null) {
            this.dispatcher.handler.post(new LoadEventTask(this, pair, loadEventInfo, fetchTask, 0));
        }
    }

    @Override
    public final void onUpstreamDiscarded(int windowIndex, MediaPeriodId mediaPeriodId, FetchTask fetchTask) {
        Pair pair = this.resolveEventPair(windowIndex, mediaPeriodId);
        if (pair != null) {
            this.dispatcher.handler.post(new UpstreamEventTask(this, pair, fetchTask, 1));
        }
    }
}
