/*
 * Holds several unrelated coroutine bodies in one class, with id selecting which one runs. The
 * bodies collect a flow into a SourceNode, run a channel flow's produce, forward a wrapped flow or
 * a list to a collector, run an action against a StateStore, call a function with an emitted
 * value, process a store message, drain a dispatcher's channel, and emit one item. invoke casts
 * the receiver, asks create for a fresh copy bound to the caller's continuation, and starts it
 * with Unit. Each body records its resume point in label before any call that may suspend, and
 * every throwable leaves through sneakyThrow unchanged.
 */
package unnamed;

import apkmanager.stringen.v1.Habb89b46;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SuspendTaskRunner extends CoroutineLambda implements TwoArgFunction {
    /**
     * Fixed per instance. Values 0 to 7 each pick a body, and any other value, such as the 8 that
     * create gives its last branch, runs the emit body.
     */
    public final int id;
    /**
     * Starts at 0 in a new copy. A body sets it just before each call that may return the
     * suspended marker, so the resumed invokeSuspend skips work already done.
     */
    public int label;
    /**
     * For ids 1, 2, 3, 6 and 8, create fills this from invoke's receiver; for 0, 4 and 5 it comes
     * from the constructor. Id 7 uses it only to keep the handler reachable across a suspended
     * receive.
     */
    public Object target;
    /**
     * Per-instance value that create carries into every copy, where it is cast to the type its id
     * expects.
     */
    public final Object captured;

    public SuspendTaskRunner(Object target, Object captured, Continuation continuation, int id) {
        super(2, continuation);
        this.id = id;
        this.target = target;
        this.captured = captured;
    }

    /**
     * Leaves target null; create sets it afterwards when the body needs the receiver.
     */
    public SuspendTaskRunner(Object captured, Continuation continuation, int id) {
        super(2, continuation);
        this.id = id;
        this.captured = captured;
    }

    /**
     * The cases differ only in how the receiver is cast, so a receiver of the wrong type throws
     * ClassCastException before any body runs. Ids 0, 4, 5 and 7 cast the receiver, but create
     * does not keep it.
     */
    @Override
    public final Object invoke(Object receiver, Object continuation) {
        switch (this.id) {
            case 7: return ((SuspendTaskRunner) create((TaskScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 5: return ((SuspendTaskRunner) create((TaskScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 0: return ((SuspendTaskRunner) create((TaskScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 6: return ((SuspendTaskRunner) create((RunConfig) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 4: return ((SuspendTaskRunner) create((TaskScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 1: return ((SuspendTaskRunner) create((ChannelProducer) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 2: return ((SuspendTaskRunner) create((ValueCollector) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 3: return ((SuspendTaskRunner) create((SuspendCollector) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default: return ((SuspendTaskRunner) create(receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        // Each call returns a new instance with label 0, so one runner can be started many times
        // without sharing resume state.
        Object captured = this.captured;
        switch (this.id) {
            case 0:
                return new SuspendTaskRunner((FlowProducer) this.target, (ConfigChangeListener) captured, continuation, 0);
            case 1: {
                SuspendTaskRunner runner = new SuspendTaskRunner((AbstractChannelFlow) captured, continuation, 1);
                runner.target = receiver;
                return runner;
            }
            case 2: {
                SuspendTaskRunner runner = new SuspendTaskRunner((WrappedChannelFlow) captured, continuation, 2);
                runner.target = receiver;
                return runner;
            }
            case 3: {
                SuspendTaskRunner runner = new SuspendTaskRunner((List) captured, continuation, 3);
                runner.target = receiver;
                return runner;
            }
            case 4:
                return new SuspendTaskRunner((StateStore) this.target, (RunConfig) captured, continuation, 4);
            case 5:
                return new SuspendTaskRunner((TwoArgFunction) this.target, (Emission) captured, continuation, 5);
            case 6: {
                SuspendTaskRunner runner = new SuspendTaskRunner((StateStore) captured, continuation, 6);
                runner.target = receiver;
                return runner;
            }
            case 7:
                return new SuspendTaskRunner((Dispatcher) captured, continuation, 7);
            default: {
                SuspendTaskRunner runner = new SuspendTaskRunner((ValueCollector) captured, continuation, 8);
                runner.target = receiver;
                return runner;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            Object captured = this.captured;
            // Text passed to Assertions.fail whenever a body finds a label value it never sets.
            String message = Habb89b46._se_v1("\u51cbs\u30e8\uff93\u5188f\u30eb\uffdf\u518f`\u30e1\uff8c\u51dd\u007f\u30e1\uffd8\u5188p\u30e1\uff99\u51c7`\u30e1\uffdf\u518f{\u30ea\uff89\u51c7y\u30e1\uffd8\u5188e\u30ed\uff8b\u51c02\u30e7\uff90\u51da}\u30f1\uff8b\u51c1|\u30e1").intern();
            // label tracks the resume point of each state machine below
            switch (this.id) {
                case 0: {
                    Object coroutineSuspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                    int state = this.label;
                    // Label 0 is the first run. Label 1 means the body resumed after its
                    // suspending call, with result holding that call's outcome. Any other value is
                    // invalid.
                    if (state != 0) {
                        if (state != 1) {
                            Assertions.fail(message);
                            return null;
                        }
                        // On resume, result holds the outcome of collect; throwOnFailure rethrows
                        // it if collect failed, and otherwise the body completes with Unit.
                        ResultKt.throwOnFailure(result);
                    } else {
                        ResultKt.throwOnFailure(result);
                        FlowProducer flowProducer = (FlowProducer) this.target;
                        SourceNode sourceNode = new SourceNode(0, (ConfigChangeListener) captured);
                        // label is set before collect so that, if collect suspends, the resumed
                        // call takes the label 1 path instead of collecting a second time.
                        this.label = 1;
                        if (flowProducer.collect(sourceNode, this) == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    Object coroutineSuspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                    int state = this.label;
                    if (state != 0) {
                        if (state != 1) {
                            Assertions.fail(message);
                            return null;
                        }
                        ResultKt.throwOnFailure(result);
                    } else {
                        ResultKt.throwOnFailure(result);
                        ChannelProducer channelProducer = (ChannelProducer) this.target;
                        AbstractChannelFlow abstractChannelFlow = (AbstractChannelFlow) captured;
                        this.label = 1;
                        // Runs the captured flow's own produce with the receiver channel, which is
                        // how a subclass of AbstractChannelFlow gets its producer driven; the
                        // label scheme matches id 0.
                        if (abstractChannelFlow.produce(channelProducer, this) == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    Object coroutineSuspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                    int state = this.label;
                    if (state != 0) {
                        if (state != 1) {
                            Assertions.fail(message);
                            return null;
                        }
                        ResultKt.throwOnFailure(result);
                    } else {
                        ResultKt.throwOnFailure(result);
                        ValueCollector valueCollector = (ValueCollector) this.target;
                        WrappedChannelFlow wrappedChannelFlow = (WrappedChannelFlow) captured;
                        this.label = 1;
                        Object collected = wrappedChannelFlow.flow.collect(valueCollector, this);
                        // A non-suspended collect outcome is mapped to Unit before the comparison,
                        // as AbstractChannelFlow.collect does, so only the suspended marker makes
                        // this body suspend.
                        if ((collected != CoroutineIntrinsics.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : collected) == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    Object coroutineSuspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                    int state = this.label;
                    if (state != 0) {
                        if (state != 1) {
                            Assertions.fail(message);
                            return null;
                        }
                        ResultKt.throwOnFailure(result);
                    } else {
                        ResultKt.throwOnFailure(result);
                        SuspendCollector suspendCollector = (SuspendCollector) this.target;
                        List list = (List) captured;
                        this.label = 1;
                        // collectAll gets the whole captured list and the receiver collector; the
                        // body completes with Unit unless collectAll suspends.
                        if (ArrayUtil.collectAll(list, suspendCollector, this) == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 4: {
                    RunConfig runConfig = (RunConfig) captured;
                    StateStore store = (StateStore) this.target;
                    // Labels 1, 2 and 3 mark this body's three suspending calls: the direct locked
                    // action, reinitialize, and the locked action that follows it.
                    Object coroutineSuspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                    int state = this.label;
                    if (state != 0) {
                        // Labels 1 and 3 resume after a write-locked action and return its outcome
                        // as the body's result. Label 2 resumes after reinitialize and falls
                        // through to run the action.
                        if (state == 1) {
                            ResultKt.throwOnFailure(result);
                            return result;
                        }
                        if (state != 2) {
                            if (state == 3) {
                                ResultKt.throwOnFailure(result);
                                return result;
                            }
                            Assertions.fail(message);
                            result = null;
                            return result;
                        }
                        ResultKt.throwOnFailure(result);
                    } else {
                        ResultKt.throwOnFailure(result);
                        // The store's current state is read once, and its type picks the path.
                        ResultState resultState = store.state.getValue();
                        // When an Emission is already present, the action runs directly under the
                        // store's write lock without reinitializing.
                        if (resultState instanceof Emission) {
                            TwoArgFunction action = runConfig.action;
                            TaskContext context = runConfig.context;
                            this.label = 1;
                            result = store.getWriteLock().run(new SuspendAction(store, context, action, null), this);
                            if (result == coroutineSuspended) {
                                result = coroutineSuspended;
                                return result;
                            }
                            return result;
                        }
                        // Only FailedState and InitialState reach the reinitialize path. A
                        // Sentinel rethrows its stored error, a CompleteState goes to
                        // Assertions.fail with its own message and otherwise yields null, and any
                        // other type throws IllegalStateError.
                        if (!(resultState instanceof FailedState) && !(resultState instanceof InitialState)) {
                            if (resultState instanceof Sentinel) {
                                throw ((Sentinel) resultState).error;
                            }
                            if (!(resultState instanceof CompleteState)) {
                                throw new IllegalStateError();
                            }
                            Assertions.fail(Habb89b46._se_v1("\u51fcz\u30ed\uff8c\u5188{\u30f7\uffdf\u51c92\u30e6\uff8a\u51cf2\u30ed\uff91\u5188V\u30e5\uff8b\u51c9A\u30f0\uff90\u51daw\u30aa\uffdf\u51f8~\u30e1\uff9e\u51dbw\u30a4\uff99\u51c1~\u30e1\uffdf\u51c92\u30e6\uff8a\u51cf2\u30e5\uff8b\u51922\u30ec\uff8b\u51dcb\u30f7\uffc5\u5187=\u30ed\uff8c\u51dbg\u30e1\uff8b\u51das\u30e7\uff94\u51cd`\u30aa\uff98\u51c7}\u30e3\uff93\u51cd<\u30e7\uff90\u51c5=\u30ed\uff8c\u51dbg\u30e1\uff8c\u5187|\u30e1\uff88\u5197q\u30eb\uff92\u51d8}\u30ea\uff9a\u51c6f\u30b9\uffc6\u5198%\u30bc\uffc7\u519c4\u30f0\uff9a\u51c5b\u30e8\uff9e\u51dcw\u30b9\uffce\u519c$\u30b2\uffca\u519c ").intern());
                            result = null;
                            return result;
                        }
                        // Only the exact state object recorded in runConfig.lastState, compared by
                        // reference, lets the body reset the store; any other state ends here by
                        // throwing.
                        if (resultState != runConfig.lastState) {
                            throw ((FailedState) resultState).error;
                        }
                        // Example: the state is lastState and reinitialize suspends under label 2.
                        // On resume the body falls through, runs the action under label 3, and
                        // returns that action's outcome.
                        this.label = 2;
                        if (StateStore.reinitialize(store, this) == coroutineSuspended) {
                            result = coroutineSuspended;
                            return result;
                        }
                    }
                    TwoArgFunction action = runConfig.action;
                    TaskContext context = runConfig.context;
                    this.label = 3;
                    result = store.getWriteLock().run(new SuspendAction(store, context, action, null), this);
                    if (result != coroutineSuspended) {
                        return result;
                    }
                    result = coroutineSuspended;
                    return result;
                }
                case 5: {
                    Object coroutineSuspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                    int state = this.label;
                    if (state != 0) {
                        // Resuming at label 1 returns the function's outcome, held in result.
                        if (state == 1) {
                            ResultKt.throwOnFailure(result);
                        } else {
                            Assertions.fail(message);
                            result = null;
                        }
                    } else {
                        ResultKt.throwOnFailure(result);
                        TwoArgFunction function = (TwoArgFunction) this.target;
                        Object value = ((Emission) captured).value;
                        this.label = 1;
                        // Unlike the Unit-returning bodies, this one returns whatever the function
                        // returns, and that includes the suspended marker.
                        result = function.invoke(value, this);
                        if (result == coroutineSuspended) {
                            result = coroutineSuspended;
                        }
                    }
                    return result;
                }
                case 6: {
                    Object coroutineSuspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                    int state = this.label;
                    if (state != 0) {
                        if (state != 1) {
                            Assertions.fail(message);
                            return null;
                        }
                        ResultKt.throwOnFailure(result);
                    } else {
                        ResultKt.throwOnFailure(result);
                        RunConfig runConfig = (RunConfig) this.target;
                        StateStore store = (StateStore) captured;
                        this.label = 1;
                        // Delegates to processMessage with the receiver run config and the
                        // captured store; the body completes with Unit once that call finishes.
                        if (StateStore.processMessage(store, runConfig, this) == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 7: {
                    // Draining loop driven through the dispatcher: primary gives the scope whose
                    // job is checked, secondary the handler, tertiary the channel, and quaternary
                    // holds the counter of items still to handle.
                    Dispatcher dispatcher = (Dispatcher) captured;
                    Object coroutineSuspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                    int state = this.label;
                    if (state != 0) {
                        if (state != 1) {
                            if (state != 2) {
                                Assertions.fail(message);
                                return null;
                            }
                            ResultKt.throwOnFailure(result);
                        } else {
                            // Resuming after a suspended receive: result is the received item, and
                            // the handler saved in target before the receive is taken back, with
                            // target then cleared.
                            TwoArgFunction block = (SuspendTaskRunner) this.target;
                            ResultKt.throwOnFailure(result);
                            this.target = null;
                            this.label = 2;
                            if (block.invoke(result, this) == coroutineSuspended) {
                                return coroutineSuspended;
                            }
                        }
                        // After an item is handled, the counter is decremented. Reaching zero ends
                        // the body; otherwise control drops into the loop for the next item.
                        if (((AtomicInteger) ((AttributesBuilderImpl) dispatcher.quaternary).counter).decrementAndGet() == 0) {
                            return Unit.INSTANCE;
                        }
                    } else {
                        ResultKt.throwOnFailure(result);
                        // The counter must be positive when the body starts; at zero or below it
                        // goes to Assertions.fail and otherwise returns null.
                        if (((AtomicInteger) ((AttributesBuilderImpl) dispatcher.quaternary).counter).get() <= 0) {
                            Assertions.fail(Habb89b46._se_v1("\u51ebz\u30e1\uff9c\u51c32\u30e2\uff9e\u51c1~\u30e1\uff9b\u5186").intern());
                            return null;
                        }
                    }
                    // Receive and handle items until the counter drops to zero
                    while (true) {
                        // Before each receive, an inactive job stops the loop by throwing its
                        // cancellation exception; a context without a job skips this check.
                        JobHandle job = (JobHandle) ((TaskScope) dispatcher.primary).context().get(ElementKeys.JOB);
                        if (job != null && !job.isActive()) {
                            throw ((JobImpl) job).getCancellationException();
                        }
                        TwoArgFunction block = (SuspendTaskRunner) dispatcher.secondary;
                        ChannelBuilder channel = (ChannelBuilder) dispatcher.tertiary;
                        // The handler is stored in target so that, if receive suspends, the label
                        // 1 resume path can still reach it.
                        this.target = block;
                        this.label = 1;
                        Object received = ChannelBuilder.receive(channel, this);
                        if (received == coroutineSuspended) {
                            break;
                        }
                        // target is cleared before the handler runs, so the runner holds no
                        // reference to the handler during the call.
                        this.target = null;
                        this.label = 2;
                        if (block.invoke(received, this) == coroutineSuspended) {
                            break;
                        }
                        // Example: a counter of 2 handles two items and returns Unit after the
                        // second decrement, while a counter of 1 returns after the first.
                        if (((AtomicInteger) ((AttributesBuilderImpl) dispatcher.quaternary).counter).decrementAndGet() == 0) {
                            return Unit.INSTANCE;
                        }
                    }
                    // Either suspending call breaks out to here; the later resume re-enters
                    // through the label 1 or label 2 path above.
                    return coroutineSuspended;
                }
                default: {
                    Object coroutineSuspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                    int state = this.label;
                    if (state != 0) {
                        if (state != 1) {
                            Assertions.fail(message);
                            return null;
                        }
                        ResultKt.throwOnFailure(result);
                    } else {
                        ResultKt.throwOnFailure(result);
                        // The item is the receiver that create stored in target, and it is emitted
                        // once to the captured collector.
                        Object item = this.target;
                        ValueCollector valueCollector = (ValueCollector) captured;
                        this.label = 1;
                        if (valueCollector.emit(item, this) == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves invokeSuspend as itself; this throw is never
            // reached, because sneakyThrow always throws.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no ClassCastException occurs and the original
        // throwable propagates as it is.
        throw (T) thrown;
    }
}
