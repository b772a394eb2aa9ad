/*
 * Forwards a value down a chain of SendChannel stages, written out by hand as a suspend function.
 * Kinds 0 to 3 treat the incoming value as a SettingsWriter, read the entry for the stored
 * StringKey and pass it to next as a Boolean, Long, String or plain Object. The predicate
 * constructor's kind 4 instead tests the value and forwards it unchanged only when the test
 * passes. Each branch keeps its progress in its own continuation frame class, so proceed can be
 * entered again after a suspension and continue from the step where it stopped.
 */
package unnamed;

import apkmanager.stringen.v1.Habb89b46;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ChainedSuspendFlow implements SendChannel {
   /**
    * Selects the branch in proceed: 0 Boolean, 1 Long, 2 String, 3 untyped read; every other
    * value, including the 4 set by the predicate constructor, takes the default filtering branch.
    */
   public final int kind;
   /**
    * Holds a StringKey for kinds 0 to 3, or the SuspendPredicate for the filtering branch.
    */
   public final Object argument;
   public final SendChannel next;

   public ChainedSuspendFlow(SendChannel next, StringKey key, int kind) {
      this.kind = kind;
      this.next = next;
      this.argument = key;
   }

   public ChainedSuspendFlow(SuspendPredicate predicate, SendChannel next) {
      this.kind = 4;
      this.argument = predicate;
      this.next = next;
   }

   @Override
   public final Object proceed(Object value, Continuation continuation) {
      // Names the stage whose next is used after the predicate; the filtering branch replaces it
      // with the caller saved in the frame when it resumes.
      ChainedSuspendFlow collector = this;
      int kind = this.kind;
      SendChannel next = this.next;
      Object argument = this.argument;
      // Passed to Assertions.fail when a frame holds a state its branch does not know.
      String message = Habb89b46._se_v1("").intern();
      boolean passed = true;
      Object outcome = null;
      switch(kind) {
      case 0: {
         TargetContinuation frame;
         reuseFrame: {
            // A frame of this branch's own type with its high bit set is a resumption of an
            // earlier call, so the bit is cleared and the frame is reused with its label and
            // result intact. For example, a label of 0x80000001 becomes 1 after Integer.MIN_VALUE
            // is subtracted. Any other continuation is wrapped in a new frame.
            if (continuation instanceof TargetContinuation) {
               frame = (TargetContinuation)continuation;
               int flags = frame.stateFlags;
               if ((flags & Integer.MIN_VALUE) != 0) {
                  frame.stateFlags = flags - Integer.MIN_VALUE;
                  break reuseFrame;
               }
            }

            frame = new TargetContinuation(this, continuation);
         }

         Object result = frame.result;
         Object suspended = CoroutineSingletons.getCOROUTINE_SUSPENDED();
         int state = frame.stateFlags;
         // State 0 is the first entry. State 1 means next.proceed suspended earlier and has now
         // finished, so only its failure is checked before Unit is returned. Any other state is
         // rejected.
         if (state != 0) {
            if (state != 1) {
               Assertions.fail(message);
               return outcome;
            }

            kotlin.ResultKt.throwOnFailure(result);
         } else {
            // Rethrows the failure if the result held by the frame is a failed Result.
            kotlin.ResultKt.throwOnFailure(result);
            // The stored entry must be a Boolean or null; any other type makes the cast throw
            // ClassCastException.
            Boolean setting = (Boolean)((SettingsWriter)value).get((StringKey)argument);
            // The label is set before next is called, so a resumed frame lands in state 1 and does
            // not read the setting a second time.
            frame.stateFlags = 1;
            // COROUTINE_SUSPENDED is passed straight back to the caller; any other return means
            // next finished at once, so the branch completes now.
            if (next.proceed(setting, frame) == suspended) {
               return suspended;
            }
         }

         outcome = Unit.INSTANCE;
         return outcome;
      }
      case 1: {
         LongValueContinuation frame;
         reuseFrame: {
            if (continuation instanceof LongValueContinuation) {
               frame = (LongValueContinuation)continuation;
               int flags = frame.label;
               if ((flags & Integer.MIN_VALUE) != 0) {
                  frame.label = flags - Integer.MIN_VALUE;
                  break reuseFrame;
               }
            }

            frame = new LongValueContinuation(this, continuation);
         }

         Object result = frame.result;
         Object suspended = CoroutineSingletons.getCOROUTINE_SUSPENDED();
         int state = frame.label;
         if (state != 0) {
            if (state != 1) {
               Assertions.fail(message);
               return outcome;
            }

            kotlin.ResultKt.throwOnFailure(result);
         } else {
            kotlin.ResultKt.throwOnFailure(result);
            // Same steps as the Boolean branch, but the entry must be a Long or null.
            Long setting = (Long)((SettingsWriter)value).get((StringKey)argument);
            frame.label = 1;
            if (next.proceed(setting, frame) == suspended) {
               return suspended;
            }
         }

         outcome = Unit.INSTANCE;
         return outcome;
      }
      case 2: {
         StringValueContinuation frame;
         reuseFrame: {
            if (continuation instanceof StringValueContinuation) {
               frame = (StringValueContinuation)continuation;
               int flags = frame.label;
               if ((flags & Integer.MIN_VALUE) != 0) {
                  frame.label = flags - Integer.MIN_VALUE;
                  break reuseFrame;
               }
            }

            frame = new StringValueContinuation(this, continuation);
         }

         Object result = frame.result;
         Object suspended = CoroutineSingletons.getCOROUTINE_SUSPENDED();
         int state = frame.label;
         if (state != 0) {
            if (state != 1) {
               Assertions.fail(message);
               return outcome;
            }

            kotlin.ResultKt.throwOnFailure(result);
         } else {
            kotlin.ResultKt.throwOnFailure(result);
            // Same steps again; here the entry must be a String or null.
            String setting = (String)((SettingsWriter)value).get((StringKey)argument);
            frame.label = 1;
            if (next.proceed(setting, frame) == suspended) {
               return suspended;
            }
         }

         outcome = Unit.INSTANCE;
         return outcome;
      }
      case 3: {
         ValueContinuation frame;
         reuseFrame: {
            if (continuation instanceof ValueContinuation) {
               frame = (ValueContinuation)continuation;
               int flags = frame.label;
               if ((flags & Integer.MIN_VALUE) != 0) {
                  frame.label = flags - Integer.MIN_VALUE;
                  break reuseFrame;
               }
            }

            frame = new ValueContinuation(this, continuation);
         }

         Object result = frame.result;
         Object suspended = CoroutineSingletons.getCOROUTINE_SUSPENDED();
         int state = frame.label;
         if (state != 0) {
            if (state != 1) {
               Assertions.fail(message);
               return outcome;
            }

            kotlin.ResultKt.throwOnFailure(result);
         } else {
            kotlin.ResultKt.throwOnFailure(result);
            // No cast is made, so an entry of any stored type passes through.
            Object setting = ((SettingsWriter)value).get((StringKey)argument);
            frame.label = 1;
            if (next.proceed(setting, frame) == suspended) {
               return suspended;
            }
         }

         outcome = Unit.INSTANCE;
         return outcome;
      }
      default: {
         FilterContinuation frame;
         reuseFrame: {
            if (continuation instanceof FilterContinuation) {
               frame = (FilterContinuation)continuation;
               int flags = frame.label;
               if ((flags & Integer.MIN_VALUE) != 0) {
                  frame.label = flags - Integer.MIN_VALUE;
                  break reuseFrame;
               }
            }

            frame = new FilterContinuation(this, continuation);
         }

         Object result = frame.result;
         Object suspended = CoroutineSingletons.getCOROUTINE_SUSPENDED();
         // State 0 runs the predicate, state 1 resumes after the predicate suspended, and state 2
         // resumes after the downstream stage suspended; any other state is rejected.
         int state = frame.label;
         resume: {
            if (state != 0) {
               if (state != 1) {
                  if (state == 2) {
                     // The value was already forwarded before this resume, so only the saved
                     // caller is restored and passed stays true.
                     collector = frame.caller;
                     kotlin.ResultKt.throwOnFailure(result);
                     break resume;
                  }

                  Assertions.fail(message);
                  return outcome;
               }

               // The value and caller were saved in the frame before the predicate ran, because
               // the local variables are gone after a suspension; result now holds the predicate's
               // answer.
               value = frame.value;
               collector = frame.caller;
               kotlin.ResultKt.throwOnFailure(result);
            } else {
               kotlin.ResultKt.throwOnFailure(result);
               SuspendPredicate predicate = (SuspendPredicate)argument;
               // Saved before the test call so that a resume in state 1 can restore them.
               frame.caller = this;
               frame.value = value;
               frame.label = 1;
               // Once the predicate completes, its answer must be a Boolean, because it is unboxed
               // below.
               result = predicate.test(value, frame);
               if (result == suspended) {
                  return suspended;
               }
            }

            // Forward the value only when the predicate accepted it
            if (!(Boolean)result) {
               passed = false;
            } else {
               // On a first call collector is this instance, so its own next receives the value.
               SendChannel downstream = collector.next;
               frame.caller = collector;
               // The value is cleared from the frame because state 2 no longer reads it.
               frame.value = null;
               frame.label = 2;
               if (downstream.proceed(value, frame) == suspended) {
                  return suspended;
               }
            }
         }

         // A rejected value ends the call with a FlowAbortException that carries the stage,
         // instead of returning Unit.
         if (!passed) {
            throw new FlowAbortException(collector);
         }

         outcome = Unit.INSTANCE;
         return outcome;
      }
      }
   }
}
