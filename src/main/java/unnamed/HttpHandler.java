/*
 * Declares two load callbacks, one for the start and one for the finish of a load, each given the
 * window index, period id, load info and fetch task.
 */
package unnamed;

/** Listener of load events. */
public interface HttpHandler {
    void onLoadStarted(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, FetchTask fetchTask);

    void onLoadFinished(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, FetchTask fetchTask);
}
