package unnamed;

import java.io.IOException;

// The loader's callback: a load completed, was cancelled, or failed (the answer says whether to retry).
public interface Callback {
  void onLoadCompleted(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released);

  void onLoadCanceled(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs);

  BoxHeader onLoadError(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount);
}
