package unnamed;

import android.os.Trace;

// Trace sections with names cropped to the 127 characters Trace accepts.
public final class Tracing {
  public static String sectionName(String name) {
    if (name.length() < 124) {
      return name;
    }
    return name.substring(0, 124) + "...";
  }

  public static void beginSection(String name) {
    Trace.beginSection(sectionName(name));
  }
}
