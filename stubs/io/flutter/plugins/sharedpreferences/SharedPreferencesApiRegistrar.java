// Stand-in for the shared_preferences plugin's SharedPreferences backend (io.flutter.plugins.sharedpreferences): its suspend setBool, on the app's PrefBooleanSaver.
package io.flutter.plugins.sharedpreferences;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

import unnamed.PreferencesSource;
import unnamed.PrefBooleanSaver;
import unnamed.SetBoolContinuation;

public class SharedPreferencesApiRegistrar {
    public final PreferencesSource source;

    public SharedPreferencesApiRegistrar(PreferencesSource source) {
        this.source = source;
    }

    /** Writes key = value to the SharedPreferences (commit); returns whether the commit succeeded. */
    public Object setBool(String key, boolean value, Continuation continuation) {
        SetBoolContinuation frame;
        if (continuation instanceof SetBoolContinuation && (((SetBoolContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (SetBoolContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SetBoolContinuation(this, continuation);
        }
        Object result = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                frame.label = 1;
                return new PrefBooleanSaver(source, key, value, null).invoke(null, frame);
            case 1:
                ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException();
        }
    }
}
