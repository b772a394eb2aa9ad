/*
 * Returns a new value on each getValue call, chosen by kind: a random int, an IntConfig with a
 * fixed number, or a reflected EngineBinding method.
 */
package unnamed;

import apkmanager.stringen.v1.Habb89b46;

import java.lang.reflect.Method;

public final class PoolSettings implements ValueProvider {
   public final int kind;

   public PoolSettings(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object getValue() {
      int kind = this.kind;
      String methodName = Habb89b46._se_v1("").intern();
      Method method = null;
      switch(kind) {
      // nextInt(2147418112) yields 0 to 2147418111, and adding 65536 moves that range to 65536
      // through 2147483647.
      case 0:
         // Random value in the range [65536, Integer.MAX_VALUE]
         return RandomSource.instance.getRandom().nextInt(2147418112) + 65536;
      case 1:
         return new IntConfig(3);
      case 2:
         return new IntConfig(1);
      case 3:
         return new IntConfig(4);
      case 4:
         try {
            // Kinds 4 and 5 look up the same public method with no parameters; if the lookup
            // fails, the result is null.
            method = EngineBinding.class.getMethod(methodName, new Class[0]);
         } catch (Exception e) {
         }

         return method;
      case 5:
         try {
            method = EngineBinding.class.getMethod(methodName, new Class[0]);
         } catch (Exception e) {
         }

         return method;
      case 6:
         return new IntConfig(2);
      case 7:
         return new IntConfig(3);
      // Any kind outside 0 to 7, including negative values, falls here.
      default:
         return new IntConfig(5);
      }
   }
}
