package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Merged: flow operators over an upstream flow, by kind (23 onStart: first is the action, second the
 * upstream; 24 dropWhile and 25 takeWhile: first is the upstream, second the predicate); and the
 * holder of a read format.
 */
public final class Reply implements Dispatcher2 {
    public final Object first;
    public final Object second;
    public final int kind;
    public final boolean flag;
    public Object format;

    public Reply(Object first, Object second, int kind, boolean flag) {
        this.first = first;
        this.second = second;
        this.kind = kind;
        this.flag = flag;
    }

    /** Hands decoder counters to the sink. */
    public static void dispatch(Object sink, DecoderStats stats) {
        ((ConfigChangeListener) sink).accept(stats);
    }

    @Override
    public final Object apply(SendChannel collector, Continuation2 continuation) {
        switch (kind) {
            case 23:
                ((TwoArgFunction) first).invoke(collector, continuation);
                return ((Dispatcher2) second).apply(collector, continuation);
            case 24:
                return ((Dispatcher2) first).apply(new Operator(collector, (TwoArgFunction) second, 24), continuation);
            default:
                return new TakeWhileFrame(this, collector, continuation).invokeSuspend(Unit.INSTANCE);
        }
    }

    /** The collector of an operator: 24 drops values while the predicate holds, 25 stops at the first it rejects. */
    static final class Operator implements SendChannel {
        final SendChannel downstream;
        final TwoArgFunction predicate;
        final int kind;
        boolean dropping = true;

        Operator(SendChannel downstream, TwoArgFunction predicate, int kind) {
            this.downstream = downstream;
            this.predicate = predicate;
            this.kind = kind;
        }

        @Override
        public final Object proceed(Object value, Continuation continuation) {
            if (kind == 24) {
                if (dropping && (Boolean) predicate.invoke(value, continuation)) {
                    return Unit.INSTANCE;
                }
                dropping = false;
                return downstream.proceed(value, continuation);
            }
            if (!(Boolean) predicate.invoke(value, continuation)) {
                throw new FlowAbortException(this);
            }
            return downstream.proceed(value, continuation);
        }
    }

    /** Collects the upstream through a takeWhile collector; its own abort ends the flow normally. */
    static final class TakeWhileFrame extends ContinuationImpl {
        final Reply owner;
        final Operator collector;
        int label;

        TakeWhileFrame(Reply owner, SendChannel downstream, Continuation completion) {
            super(completion);
            this.owner = owner;
            this.collector = new Operator(downstream, (TwoArgFunction) owner.second, 25);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            try {
                if (label == 0) {
                    label = 1;
                    if (((Dispatcher2) owner.first).apply(collector, this) == CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
                        return CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                    }
                } else {
                    ResultKt.throwOnFailure(result);
                }
            } catch (FlowAbortException abort) {
                if (abort.owner != collector) {
                    throw abort;
                }
            }
            return Unit.INSTANCE;
        }
    }
}
