/*
 * Saves the resumed result and re-enters the registrar's setBool, passing itself as the
 * continuation so that the suspended call can pick up from its saved label.
 */
package unnamed;

import io.flutter.plugins.sharedpreferences.SharedPreferencesApiRegistrar;

import kotlin.coroutines.Continuation;

public final class SetBoolContinuation extends SuspendContinuation {

    public Object result;

    public int label;

    public final SharedPreferencesApiRegistrar registrar;

    public SetBoolContinuation(SharedPreferencesApiRegistrar registrar, Continuation
            continuation) {
        super(continuation);
        this.registrar = registrar;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit is the Kotlin coroutine convention for marking this continuation as
        // being resumed, so setBool can tell it apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.registrar.setBool(null, false, this);
    }
}
