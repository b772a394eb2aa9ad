/*
 * Continuation for a suspended proceed on a ChainedSuspendFlow: each resume stores the resumed
 * value, sets a flag and calls target.proceed with this object so it continues from the state it
 * saved.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class TargetContinuation extends ContinuationImpl {
   public Object result;
   public int stateFlags;
   public final ChainedSuspendFlow target;

   public TargetContinuation(final ChainedSuspendFlow target, final Continuation continuation) {
      super(continuation);
      this.target = target;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      // Only the sign bit of stateFlags is set; the lower bits keep their value.
      this.stateFlags |= Integer.MIN_VALUE;
      return this.target.proceed(null, this);
   }
}
