/*
 * Continuation for a suspended clear on the shared preferences registrar: each resume stores the
 * resumed value in result, sets a flag and calls registrar.clear again with this object, so the
 * call continues from the state it saved.
 */
package unnamed;

import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApiRegistrar;

import kotlin.coroutines.Continuation;

public final class ClearContinuation extends ContinuationImpl {
   public Object result;
   public int stateFlags;
   public final SharedPreferencesAsyncApiRegistrar registrar;

   public ClearContinuation(final SharedPreferencesAsyncApiRegistrar registrar, final Continuation continuation) {
      super(continuation);
      this.registrar = registrar;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      // Only the sign bit is set; the other bits of stateFlags keep their earlier value before
      // clear is re-entered.
      this.stateFlags |= Integer.MIN_VALUE;
      return this.registrar.clear(null, this);
   }
}
