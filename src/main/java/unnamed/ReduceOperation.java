/*
 * Bundles several two-argument operations behind one BinaryOperation, chosen by the kind fixed at
 * construction. Most act on coroutine contexts: building a context's text form, merging an element
 * into an accumulated context, and adding an element with plus. The others forward a cancellation
 * to a delegate, count, check for null, or pass the first argument through.
 */
package unnamed;

import apkmanager.stringen.v1.Habb89b46;

import java.util.concurrent.CancellationException;

import kotlin.Unit;

public final class ReduceOperation implements BinaryOperation {
   public final int kind;

   public ReduceOperation(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      Object result;
      switch (this.kind) {
         case 0: {
            String text = (String) first;
            CoroutineContextElement element = (CoroutineContextElement) second;
            // Joins element texts with a fixed separator and leaves it out before the first one.
            // Example: an empty start with elements A then B gives A, the separator, then B.
            return text.length() == 0 ? element.toString() : text + Habb89b46._se_v1("").intern() + element;
         }
         case 1: {
            CoroutineContext accumulated = (CoroutineContext) first;
            CoroutineContextElement element = (CoroutineContextElement) second;
            CoroutineContext combined = element;
            // Any element with the same key is removed first, so the new element replaces it
            // instead of appearing twice.
            CoroutineContext remaining = accumulated.minusKey(element.getKey());
            StartMode empty = StartMode.EMPTY;
            // If nothing else remains, the element alone is the result.
            if (remaining != empty) {
               // The interceptor is always kept as the outermost element.
               ConstantsHolder key = ConstantsHolder.INTERCEPTOR_KEY;
               ContinuationInterceptor interceptor = (ContinuationInterceptor) remaining.get(key);
               if (interceptor == null) {
                  combined = new Combined(remaining, element);
               } else {
                  CoroutineContext rest = remaining.minusKey(key);
                  if (rest == empty) {
                     combined = new Combined(combined, interceptor);
                  } else {
                     // Example: with remaining holding A and interceptor I, and new element E, the
                     // result nests as ((A, E), I).
                     combined = new Combined(new Combined(rest, element), interceptor);
                  }
               }
            }
            return combined;
         }
         case 2:
            // Case 2 and the default return the first argument after a cast, which throws if its
            // type differs.
            result = (Boolean) first;
            break;
         case 3:
            return ((CoroutineContext) first).plus((CoroutineContextElement) second);
         case 4:
            return ((CoroutineContext) first).plus((CoroutineContextElement) second);
         case 5: {
            RunConfig config = (RunConfig) first;
            Throwable cause = (Throwable) second;
            CancellationError delegate = config.delegate;
            Throwable error = cause == null
                  ? new CancellationException(Habb89b46._se_v1("").intern()) : cause;
            delegate.handle(new Failure(error, false));
            return Unit.INSTANCE;
         }
         case 6: {
            int count = (Integer) first;
            // Ignores the second argument; a null first argument throws on unboxing.
            return count + 1;
         }
         case 7:
            return first;
         case 8:
            // Only a null first argument passes; any other value goes to Assertions.fail.
            if (first != null) {
               Assertions.fail();
            }
            return null;
         default:
            result = (ContextState) first;
            break;
      }
      return result;
   }
}
