/*
 * Packs five suspend bodies into one continuation class. The variant field picks the body, and the
 * first, input and scope fields carry that body's captured values and the locals it needs across
 * suspensions. invoke calls create to get a fresh instance bound to the receiver, then runs
 * invokeSuspend on that instance. invokeSuspend is a state machine keyed by label: 0 starts the
 * body, a higher label resumes after the matching suspension point, and returning
 * COROUTINE_SUSPENDED tells the caller to wait for resumeWith.
 */
package unnamed;

import android.app.Activity;

import apkmanager.stringen.v1.Habb89b46;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

// One class for several suspend blocks; variant selects the block that runs.
public final class CoroutineTask extends ContinuationImpl2 implements SuspendFunction2 {
   /**
    * Resume point of the state machine. Each body sets the next value before the call that may
    * suspend, so a resume continues after that call.
    */
   public int label;
   /**
    * Fixed at construction: 0 emits a channel flow, 1 collects a shared source, 2 queues a request
    * on a shared source, 3 sends a message, and 4 registers a callback and awaits close.
    */
   public final int variant;

   public final Object input;
   /**
    * Holds a captured value or a saved local, depending on variant. Examples: the list to send for
    * variant 3, the wrapper for variant 4, or the pending Emission while variant 1 is suspended at
    * label 2.
    */
   public Object first;
   /**
    * Holds the lambda receiver for most variants, and later keeps the collector across suspensions
    * in variant 1. Variant 3 uses it for the client instead.
    */
   public Object scope;

   /**
    * Every branch does the same thing; the switch exists only to cast the receiver. Variants 0, 2
    * and 3 expect a TaskScope, variant 1 a ValueCollector and variant 4 a ProducerTask.
    */
   @Override
   public final Object invoke(final Object value, final Object continuation) {
      switch (this.variant) {
         case 0: {
            return ((CoroutineTask)this.create((TaskScope)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
         }
         case 1: {
            return ((CoroutineTask)this.create((ValueCollector)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
         }
         case 2: {
            return ((CoroutineTask)this.create((TaskScope)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
         }
         case 3: {
            return ((CoroutineTask)this.create((TaskScope)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
         }
         default: {
            return ((CoroutineTask)this.create((ProducerTask)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
         }
      }
   }

   /**
    * Clones the body with the same captured values. Variant 3 rebuilds from its own scope, first
    * and input fields and does not store value, so its body works on the captured client rather
    * than the receiver.
    */
   @Override
   public final Continuation create(Object value, Continuation continuation) {
      int variant = this.variant;
      Object input = this.input;
      CoroutineTask task;
      switch (variant) {
         case 0:
            task = new CoroutineTask((ValueCollector)this.first, (AbstractChannelFlow)input, continuation, 0);
            task.scope = value;
            return task;
         case 1:
            task = new CoroutineTask((SharedSource)input, continuation);
            task.scope = value;
            return task;
         case 2:
            task = new CoroutineTask((SharedSource)this.first, (SuspendFunction2)input, continuation, 2);
            task.scope = value;
            return task;
         case 3:
            return new CoroutineTask((MessageClient)this.scope, (List)this.first, (String)input, continuation);
         default:
            task = new CoroutineTask((WebViewWrapper)this.first, (Activity)input, continuation, 4);
            task.scope = value;
            return task;
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         int variant = this.variant;
         Object input = this.input;
         String resumeError = Habb89b46._se_v1("")
            .intern();
         // outcome stays null on the paths that end in Log2.fail.
         Object outcome = null;
         switch (variant) {
            case 0: {
               Object suspended = SuspendIntrinsics.getCOROUTINE_SUSPENDED();
               int label = this.label;
               // Label 1 means emitAll resumed after suspending, so only its result needs
               // checking. Any other nonzero label is not a resume point of this body.
               if (label != 0) {
                  if (label != 1) {
                     Log2.fail(resumeError);
                     return outcome;
                  }
                  kotlin.ResultKt.throwOnFailure(result);
               } else {
                  kotlin.ResultKt.throwOnFailure(result);
                  TaskScope taskScope = (TaskScope)this.scope;
                  ValueCollector collector = (ValueCollector)this.first;
                  AbstractChannelFlow flow = (AbstractChannelFlow)input;
                  TaskContext flowContext = flow.context;
                  int capacity = flow.capacity;
                  // A capacity of -3 is passed to createChannel as -2; every other value passes
                  // through unchanged.
                  int channelCapacity = capacity == -3 ? -2 : capacity;
                  OverflowMode overflow = flow.onBufferOverflow;
                  SuspendTaskRunner block = new SuspendTaskRunner(flow, null, 1);
                  ChannelBuilder channel = MediaUtils.createChannel(channelCapacity, overflow, 4);
                  // Combines the caller's scope context with the flow's own context before the
                  // producer is built.
                  TaskContext merged = PacketUtil.mergeContext(taskScope.scopeContext(), flowContext, true);
                  TaskDispatcher dispatcher = DispatcherPool.primary;
                  // add the default dispatcher when the merged context has no interceptor
                  TaskContext producerContext = merged != dispatcher && merged.getElement(ContextKeys.interceptor) == null
                     ? merged.plusContext(dispatcher) : merged;
                  // The producer starts with the flow's block, and label becomes 1 before emitAll
                  // so that a resume lands after the emission.
                  ProducerTask producer = new ProducerTask(producerContext, channel);
                  producer.start(LaunchMode.STANDARD, producer, block);
                  this.label = 1;
                  Object emitted = ListEmitter.emitAll(collector, producer, true, this);
                  // emitAll's COROUTINE_SUSPENDED result is passed up; any other result counts as
                  // Unit and the body completes.
                  if ((emitted != SuspendIntrinsics.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : emitted) == suspended) {
                     return suspended;
                  }
               }
               outcome = Unit.INSTANCE;
               return outcome;
            }
            case 1: {
               // Variant 1 first fetches the source's state (label 1), emits the value if the
               // state is an Emission (label 2), and then collects a chain built on the upstream
               // (label 3).
               SharedSource source = (SharedSource)input;
               Object suspended = SuspendIntrinsics.getCOROUTINE_SUSPENDED();
               int label = this.label;
               ResultState state;
               ValueCollector collector;
               // Breaking out of this block skips fetching and emitting and goes straight to the
               // chain; label 2 uses the break once its emit has resumed.
               emitted: {
                  if (label != 0) {
                     if (label != 1) {
                        if (label != 2) {
                           if (label == 3) {
                              kotlin.ResultKt.throwOnFailure(result);
                              return Unit.INSTANCE;
                           }
                           Log2.fail(resumeError);
                           return outcome;
                        }
                        state = (Emission)this.first;
                        collector = (ValueCollector)this.scope;
                        kotlin.ResultKt.throwOnFailure(result);
                        break emitted;
                     }
                     collector = (ValueCollector)this.scope;
                     kotlin.ResultKt.throwOnFailure(result);
                  } else {
                     kotlin.ResultKt.throwOnFailure(result);
                     collector = (ValueCollector)this.scope;
                     // The collector is saved before launchScoped may suspend, so that label 1 can
                     // restore it.
                     this.scope = collector;
                     this.label = 1;
                     // Runs a SourceBlock in the source's scope context. If it suspends, its state
                     // arrives later as result.
                     Object fetched = PacketUtil.launchScoped(source.scope.scopeContext(), new SourceBlock(source, null, 2), this);
                     if (fetched == suspended) {
                        return suspended;
                     }
                     result = fetched;
                  }
                  state = (ResultState)result;
                  // Every state other than an Emission ends the body. A FailedState throws its
                  // error, a ClosedState returns Unit, a Sentinel or CompleteState goes to
                  // Log2.fail, and any other type throws IllegalStateError.
                  if (!(state instanceof Emission)) {
                     boolean isSentinel = state instanceof Sentinel;
                     String stateError = Habb89b46._se_v1("")
                        .intern();
                     if (!isSentinel) {
                        if (state instanceof FailedState) {
                           throw ((FailedState)state).error;
                        }
                        if (state instanceof ClosedState) {
                           return Unit.INSTANCE;
                        }
                        if (!(state instanceof CompleteState)) {
                           throw new IllegalStateError();
                        }
                        Log2.fail(stateError);
                        return outcome;
                     }
                     Log2.fail(stateError);
                     return outcome;
                  }
                  Emission emission = (Emission)state;
                  Object value = emission.value;
                  // The collector, the emission and label 2 are saved before emit so a resumed
                  // emit can rebuild its locals.
                  this.scope = collector;
                  this.first = emission;
                  this.label = 2;
                  if (collector.emit(value, this) == suspended) {
                     return suspended;
                  }
               }
               // Wraps the upstream behind a SourceBlock, then adds step and value blocks with
               // Reply and a completion block with SafeInvocation. The numeric codes are passed as
               // they stand.
               Dispatcher2 upstream = (Dispatcher2)source.state.upstream;
               SourceBlock sourceBlock = new SourceBlock(source, null, 0);
               Reply sourced = new Reply(sourceBlock, upstream, 23, false);
               StepBlock stepBlock = new StepBlock(2, null);
               Reply stepped = new Reply(sourced, stepBlock, 25, false);
               ValueBlock valueBlock = new ValueBlock(state, null, 0);
               Reply valued = new Reply(stepped, valueBlock, 24, false);
               ClipBuilder31 wrapped = new ClipBuilder31(26, valued);
               CompletionBlock completionBlock = new CompletionBlock(source, null);
               SafeInvocation joined = new SafeInvocation(wrapped, completionBlock);
               // The saved locals are cleared before the last suspension, since only the collector
               // and joined are used after it.
               this.scope = null;
               this.first = null;
               this.label = 3;
               // A FailingCollector's error is thrown before any collection starts.
               if (collector instanceof FailingCollector) {
                  throw ((FailingCollector)collector).error;
               }
               Object collected = joined.collect(collector, this);
               if ((collected != SuspendIntrinsics.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : collected) == suspended) {
                  return suspended;
               }
               outcome = Unit.INSTANCE;
               return outcome;
            }
            case 2: {
               // Variant 2 queues a RunConfig holding the lambda from input, a fresh reply task, a
               // state snapshot and the caller's context, then awaits the reply. At label 1 it
               // returns the reply's value.
               SharedSource source = (SharedSource)this.first;
               Object suspended = SuspendIntrinsics.getCOROUTINE_SUSPENDED();
               int label = this.label;
               if (label != 0) {
                  if (label == 1) {
                     kotlin.ResultKt.throwOnFailure(result);
                     return result;
                  }
                  Log2.fail(resumeError);
               } else {
                  kotlin.ResultKt.throwOnFailure(result);
                  TaskScope taskScope = (TaskScope)this.scope;
                  CompletableTask reply = new CompletableTask(true);
                  reply.initParent(null);
                  ResultState current = source.state.snapshot();
                  // An Emission is replaced by a CompleteState carrying the same token, so the
                  // request holds no emitted value; other states go unchanged.
                  ResultState snapshot = current instanceof Emission ? new CompleteState(((Emission)current).token) : current;
                  RunConfig request = new RunConfig((SuspendFunction2)input, reply, snapshot, taskScope.scopeContext());
                  Dispatcher queue = source.queue;
                  // trySend reports its outcome as a value. A Failure throws its cause, or a
                  // ChannelClosedError if the cause is null. Closed goes to Log2.fail, and any
                  // other value means the request was queued.
                  Object sent = ((ChannelBuilder)queue.tertiary).trySend(request);
                  if (sent instanceof Failure) {
                     Throwable cause = ((Failure)sent).cause;
                     throw cause == null
                        ? new ChannelClosedError(Habb89b46._se_v1("")
                        .intern()) : cause;
                  }
                  if (!(sent instanceof Closed)) {
                     // the first pending request starts the worker
                     if (((AtomicInteger)((AttributesBuilderImpl)queue.quaternary).counter).getAndIncrement() == 0) {
                        PacketUtil.launch((TaskScope)queue.primary, new SuspendTaskRunner(queue, null, 7));
                     }
                     this.label = 1;
                     // The awaited value, or the COROUTINE_SUSPENDED marker, is returned as it is.
                     result = reply.await(this);
                     if (result == suspended) {
                        result = suspended;
                     }
                     return result;
                  }
                  Log2.fail(Habb89b46._se_v1("")
                     .intern());
               }
               result = null;
               return result;
            }
            case 3: {
               MessageClient client = (MessageClient)this.scope;
               Object suspended = SuspendIntrinsics.getCOROUTINE_SUSPENDED();
               int label = this.label;
               if (label != 0) {
                  if (label != 1) {
                     Log2.fail(resumeError);
                     return outcome;
                  }
                  kotlin.ResultKt.throwOnFailure(result);
               } else {
                  kotlin.ResultKt.throwOnFailure(result);
                  // The list is serialized with the client's encoder and prefixed with a fixed
                  // string before it is sent to target.
                  String encoded = client.encoder.serializeList((List)this.first);
                  String message = Habb89b46._se_v1("")
                     .intern().concat(encoded);
                  String target = (String)input;
                  this.label = 1;
                  // Label 1 is set first, so a resumed send only checks for failure and then
                  // returns Unit.
                  if (MessageClient.send(client, target, message, this) == suspended) {
                     return suspended;
                  }
               }
               outcome = Unit.INSTANCE;
               return outcome;
            }
            default: {
               WebViewWrapper wrapper = (WebViewWrapper)this.first;
               Object suspended = SuspendIntrinsics.getCOROUTINE_SUSPENDED();
               int label = this.label;
               if (label != 0) {
                  if (label != 1) {
                     Log2.fail(resumeError);
                     return outcome;
                  }
                  kotlin.ResultKt.throwOnFailure(result);
               } else {
                  kotlin.ResultKt.throwOnFailure(result);
                  ProducerTask producer = (ProducerTask)this.scope;
                  // A ComponentInfoCallback bound to the producer is registered for the activity,
                  // with an InlineExecutor as its executor.
                  ComponentInfoCallback infoCallback = new ComponentInfoCallback(1, producer);
                  ((ResultCallback4)wrapper.callback).register((Activity)input, new InlineExecutor(1), infoCallback);
                  // The wrapper and the callback are paired in a CallbackRemover and handed to
                  // awaitClose together with the producer. Label 1 makes a resume finish with
                  // Unit.
                  CallbackRemover remover = new CallbackRemover(wrapper, infoCallback);
                  this.label = 1;
                  if (AppCompatHelper.awaitClose(producer, remover, this) == suspended) {
                     return suspended;
                  }
               }
               outcome = Unit.INSTANCE;
               return outcome;
            }
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Throws the given Throwable through an unchecked type parameter, so checked exceptions leave
    * without wrapping. The declared return type only lets callers write throw.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /**
    * Variant 3 keeps the client in scope, the list in first and the target in input.
    */
   public CoroutineTask(MessageClient client, List list, String target, Continuation continuation) {
      super(2, continuation);
      this.variant = 3;
      this.scope = client;
      this.first = list;
      this.input = target;
   }

   /**
    * Used for variants 0, 2 and 4; create sets scope afterwards.
    */
   public CoroutineTask(Object first, Object input, Continuation continuation, int variant) {
      super(2, continuation);
      this.variant = variant;
      this.first = first;
      this.input = input;
   }

   /**
    * Variant 1 captures only the source, and the collector arrives later as the receiver.
    */
   public CoroutineTask(SharedSource source, Continuation continuation) {
      super(2, continuation);
      this.variant = 1;
      this.input = source;
   }
}
