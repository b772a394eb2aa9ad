/*
 * Helpers for trace calls made by reflection: labels are cut to 127 characters, and reflection
 * failures are rethrown or logged.
 */
package unnamed;

import android.util.Log;

import apkmanager.stringen.v1.Habb89b46;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

// Async trace sections through Trace's hidden methods on old releases.
public final class TraceHelper {
  public static Method asyncBeginMethod;
  public static long traceTag;

  /**
   * A label of 200 characters keeps its first 127; shorter ones come back as the same object.
   */
  public static String limitLength(String label) {
    if (label.length() <= 127) {
      return label;
    }
    return label.substring(0, 127);
  }

  /**
   * An exception from inside the invoked method is rethrown, unwrapped when unchecked; any other
   * exception is only logged at verbose level with the method name.
   */
  public static void handleError(String methodName, Exception failure) {
    if (failure instanceof InvocationTargetException) {
      Throwable cause = failure.getCause();
      if (cause instanceof RuntimeException) {
        throw (RuntimeException) cause;
      }
      throw new RuntimeException(cause);
    }
    Log.v(Habb89b46._se_v1(""), Habb89b46._se_v1("") + methodName, failure);
  }
}
