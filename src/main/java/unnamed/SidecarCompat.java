/*
 * Reads and writes fields of the window sidecar types. When the runtime class lacks the public
 * field, it catches NoSuchFieldError and tries a reflective accessor instead. If reflection fails,
 * posture falls back to 0, features to an empty list, and the setter does nothing.
 */
package unnamed;

import androidx.window.sidecar.SidecarDeviceState;
import androidx.window.sidecar.SidecarWindowLayoutInfo;

import apkmanager.stringen.v1.Habb89b46;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public abstract class SidecarCompat {
   // Reads the posture field, falling back to reflection when the field is missing
   public static int getDevicePosture(SidecarDeviceState state) {
      // Throws NullPointerException on a null state before anything else runs.
      state.getClass();

      int posture;
      try {
         posture = state.posture;
      } catch (NoSuchFieldError e) {
         int fallback;
         reflect: {
            try {
               Object result = SidecarDeviceState.class.getMethod(Habb89b46._se_v1("").intern()).invoke(state);
               // A null return from the accessor throws NullPointerException here; otherwise the
               // Integer is unboxed.
               result.getClass();
               fallback = (int)result;
            } catch (NoSuchMethodException e1) {
               fallback = 0;
               break reflect;
            } catch (IllegalAccessException e1) {
               fallback = 0;
               break reflect;
            } catch (InvocationTargetException e1) {
               fallback = 0;
               break reflect;
            }

            posture = fallback;
            return posture;
         }

         posture = fallback;
      }

      return posture;
   }

   public static int getValidPosture(SidecarDeviceState state) {
      state.getClass();
      int posture = getDevicePosture(state);
      // Values outside 0 to 4 become 0: -1 and 5 both give 0, while 3 stays 3.
      if (posture < 0) {
         return 0;
      } else {
         return posture > 4 ? 0 : posture;
      }
   }

   public static List getDisplayFeatures(SidecarWindowLayoutInfo info) {
      // The empty list is returned when the field is null or reflection fails.
      List fallback = EmptyList.EMPTY;
      info.getClass();

      List features;
      try {
         features = info.displayFeatures;
      } catch (NoSuchFieldError e) {
         try {
            Object result = SidecarWindowLayoutInfo.class.getMethod(Habb89b46._se_v1("").intern()).invoke(info);
            // A null from the accessor throws NullPointerException rather than falling back.
            result.getClass();
            return (List)result;
         } catch (NoSuchMethodException e1) {
            return fallback;
         } catch (IllegalAccessException e1) {
            return fallback;
         } catch (InvocationTargetException e1) {
            return fallback;
         }
      }

      if (features != null) {
         fallback = features;
      }

      return fallback;
   }

   public static void setDevicePosture(SidecarDeviceState state, int posture) {
      try {
         state.posture = posture;
      } catch (NoSuchFieldError e) {
         try {
            // The setter takes a primitive int; if it fails, the state is left unchanged and
            // nothing is reported.
            SidecarDeviceState.class.getMethod(Habb89b46._se_v1("").intern(), Integer.TYPE).invoke(state, posture);
         } catch (NoSuchMethodException e1) {
         } catch (IllegalAccessException e1) {
         } catch (InvocationTargetException e1) {
         }

      }
   }
}
