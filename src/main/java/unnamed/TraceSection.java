package unnamed;

import android.os.Trace;

// Starts a trace section with a cropped name.
public final class TraceSection {
  public static void begin(String name) {
    Trace.beginSection(Tracing.sectionName(name));
  }
}
