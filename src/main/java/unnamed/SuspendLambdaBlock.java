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
    public final Object invoke(Object obj) {
        return ((SuspendLambdaBlock) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new SuspendLambdaBlock(this.runner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.getCOROUTINE_SUSPENDED();
        int currentLabel = this.label;
        if (currentLabel != 0) {
            if (currentLabel == 1) {
                kotlin.ResultKt.throwOnFailure(obj);
                return obj;
            }
            Assertions.fail(Habb89b46._se_v1("").intern());
            return null;
        }
        kotlin.ResultKt.throwOnFailure(obj);
        this.label = 1;
        obj = this.runner.execute(this);
        if (obj == coroutine_suspended) {
            return coroutine_suspended;
        }
        return obj;
    }
}
