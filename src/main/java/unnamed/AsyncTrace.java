package unnamed;

import android.os.Trace;

// Async trace sections (API 29 and later).
public final class AsyncTrace {
  public static void beginAsyncSection(int cookie, String name) {
    Trace.beginAsyncSection(name, cookie);
  }
}
