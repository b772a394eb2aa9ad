/*
 * Coroutine body that stores one boolean under a key, in one of two modes chosen by id. With id 0
 * it writes to the SharedPreferences of a PreferencesSource and returns whether the commit
 * succeeded. With id 1 it passes a StringKey and the value to the SettingsWriter it gets as
 * receiver, and returns Unit. invoke builds a fresh copy through create and runs it at once.
 */
package unnamed;

import android.content.SharedPreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PrefBooleanSaver extends CoroutineLambda implements TwoArgFunction {
    public Object target;
    public final Object key;
    public final boolean value;
    /**
     * Set to 0 for the preferences mode and 1 for the settings-writer mode; create and
     * invokeSuspend treat any non-zero value as the second mode.
     */
    public final int id;

    public PrefBooleanSaver(PreferencesSource preferencesSource, String key, boolean value, Continuation continuation) {
        super(2, continuation);
        this.id = 0;
        this.target = preferencesSource;
        this.key = key;
        this.value = value;
    }

    public PrefBooleanSaver(StringKey settingKey, boolean value, Continuation continuation) {
        super(2, continuation);
        this.id = 1;
        this.key = settingKey;
        this.value = value;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        switch (this.id) {
            case 0:
                return ((PrefBooleanSaver) create((TaskScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((PrefBooleanSaver) create((SettingsWriter) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        switch (this.id) {
            case 0:
                return new PrefBooleanSaver((PreferencesSource) this.target, (String) this.key, this.value, continuation);
            default:
                PrefBooleanSaver prefBooleanSaver = new PrefBooleanSaver((StringKey) this.key, this.value, continuation);
                // For id 1 the receiver passed to invoke becomes the target that invokeSuspend
                // writes through; id 0 keeps its preferences source and does not store the
                // receiver.
                prefBooleanSaver.target = receiver;
                return prefBooleanSaver;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.id) {
            case 0:
                CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure(result);
                SharedPreferences preferences = ((PreferencesSource) this.target).preferences();
                String key = (String) this.key;
                boolean value = this.value;
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean(key, value);
                // commit writes synchronously, and its boolean outcome becomes the body's result.
                return Boolean.valueOf(editor.commit());
            default:
                SettingsWriter settingsWriter = (SettingsWriter) this.target;
                CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure(result);
                settingsWriter.set((StringKey) this.key, this.value);
                return Unit.INSTANCE;
        }
    }
}
