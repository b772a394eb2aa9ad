/*
 * Looks up two declared methods once, when the class is initialized, and makes them accessible.
 * Each field is null if its lookup fails.
 */
package unnamed;

import android.os.IBinder;

import apkmanager.stringen.v1.Habb89b46;

import java.lang.reflect.Method;

// ActivityThread's stop methods, found by reflection: with and without the reason argument.
public final class ReflectiveInvoker {
  public static final Method withFlag = find(true);
  public static final Method withoutFlag = find(false);

  public static Method find(boolean withReason) {
    try {
      Class threadClass = Class.forName(Habb89b46._se_v1(""));
      Method method;
      // The two variants differ only in a trailing String parameter; both take an IBinder and a
      // boolean.
      if (withReason) {
        method = threadClass.getDeclaredMethod(Habb89b46._se_v1(""), IBinder.class, Boolean.TYPE, String.class);
      } else {
        method = threadClass.getDeclaredMethod(Habb89b46._se_v1(""), IBinder.class, Boolean.TYPE);
      }
      method.setAccessible(true);
      return method;
    } catch (Throwable e) {
      return null;
    }
  }
}
