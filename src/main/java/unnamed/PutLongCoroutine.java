/*
 * Writes one long value into the preferences chosen by backend and options as a single coroutine
 * step. The key, value and their source are captured at construction, create rebuilds a fresh
 * instance around a new continuation, and invoke runs that instance to completion with no
 * suspension point.
 */
package unnamed;

import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PutLongCoroutine extends ContinuationImpl2 implements BinaryOperation {

    public final RetryAction backend;

    public final SharedPreferencesPigeonOptions options;

    public final String key;

    public final long value;

    public PutLongCoroutine(RetryAction backend, SharedPreferencesPigeonOptions options, String key, long value, Continuation
            continuation) {
        super(2, continuation);
        this.backend = backend;
        this.options = options;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A fresh instance is created for each invocation, so the captured key and value are
        // reused while the continuation changes.
        return ((PutLongCoroutine)create((TaskScope) scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        return new PutLongCoroutine(this.backend,
                this.options, this.key, this.value,
                continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendIntrinsics.getCOROUTINE_SUSPENDED();
        // An earlier failure passed in as the result is rethrown here, before anything is written.
        kotlin.ResultKt.throwOnFailure(result);
        // The SharedPreferences editor's apply updates the in-memory values at once and writes to
        // disk asynchronously, so this step returns without waiting for the disk write.
        RetryAction.getPreferences(this.backend, this.options).edit().putLong(this.key, this.value).apply();
        return Unit.INSTANCE;
    }
}
