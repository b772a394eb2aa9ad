/*
 * Holds the suspended state of a registrar getAll call. On resume it stores the result, sets the
 * label's high bit and calls getAll again with this same frame.
 */
package unnamed;

import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApiRegistrar;

import kotlin.coroutines.Continuation;

public final class GetAllContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public CoroutineState pending;
   public final SharedPreferencesAsyncApiRegistrar registrar;

   public GetAllContinuation(SharedPreferencesAsyncApiRegistrar registrar, Continuation continuation) {
      super(continuation);
      this.registrar = registrar;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the same high-bit flag that proceed in ChainedSuspendFlow checks and clears before it
      // reuses a frame.
      this.label |= Integer.MIN_VALUE;
      return this.registrar.getAll(null, this);
   }
}
