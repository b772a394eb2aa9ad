/*
 * Resumes a suspended SharedPreferencesAsyncApiRegistrar.getKeys call. invokeSuspend stores the
 * value it receives and re-enters getKeys with this object as the continuation.
 */
package unnamed;

import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApiRegistrar;

import kotlin.coroutines.Continuation;

public final class GetKeysContinuation extends ContinuationImpl {
    public KeysState state;
    public int label;
    public final SharedPreferencesAsyncApiRegistrar registrar;
    public Object result;

    public GetKeysContinuation(SharedPreferencesAsyncApiRegistrar sharedPreferencesAsyncApiRegistrar, Continuation continuation) {
        super(continuation);
        this.registrar = sharedPreferencesAsyncApiRegistrar;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.registrar.getKeys(null, this);
    }
}
