/*
 * One-argument Kotlin suspend lambda that runs the ExecuteBlock it holds as a two-state machine,
 * with label 0 for the start and 1 after the call.
 */
package unnamed;

import apkmanager.stringen.v1.Habb89b46;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SuspendLambdaBlock extends SuspendLambdaBase implements Function {
    public int label;
    public final ExecuteBlock runner;

    public SuspendLambdaBlock(ExecuteBlock executeBlock, Continuation continuation) {
        super(1, continuation);
        this.runner = executeBlock;
    }

    @Override
    public final Object invoke(Object continuation) {
        // Each call builds a fresh copy bound to the given continuation and starts it, so invoke
        // never advances this instance's label.
        return ((SuspendLambdaBlock) create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new SuspendLambdaBlock(this.runner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.getCOROUTINE_SUSPENDED();
        int currentLabel = this.label;
        // Label 1 means execute has already been called. Resuming then rethrows a failure or
        // returns the delivered result, and any other label is invalid.
        if (currentLabel != 0) {
            if (currentLabel == 1) {
                kotlin.ResultKt.throwOnFailure(result);
                return result;
            }
            Assertions.fail(Habb89b46._se_v1("").intern());
            return null;
        }
        kotlin.ResultKt.throwOnFailure(result);
        // The label is set before execute runs, so a resumption after suspension lands in the
        // label 1 branch.
        this.label = 1;
        result = this.runner.execute(this);
        // The suspension marker is passed upward unchanged; any other value is the finished
        // result.
        if (result == suspended) {
            return suspended;
        }
        return result;
    }
}
