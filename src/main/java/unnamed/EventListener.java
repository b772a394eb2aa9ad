/*
 * Callbacks for a media source's loads and format changes. Each callback is keyed by window index
 * and media period id, and most of them also name the fetch task.
 */
package unnamed;

import java.io.IOException;

/** Load and format events of a media source. */
public interface EventListener {
    void onLoadStarted(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, FetchTask fetchTask);

    void onLoadCompleted(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, FetchTask fetchTask);

    void onLoadCanceled(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, FetchTask fetchTask, int count);

    /**
     * A failed load reports its IOException together with a flag for whether the load was
     * canceled.
     */
    void onLoadError(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, FetchTask fetchTask,
            IOException error, boolean wasCanceled);

    /**
     * Reports data discarded upstream for the given fetch task.
     */
    void onUpstreamDiscarded(int windowIndex, MediaPeriodId mediaPeriodId, FetchTask fetchTask);

    void onDownstreamFormatChanged(int windowIndex, MediaPeriodId mediaPeriodId, FetchTask fetchTask);
}
