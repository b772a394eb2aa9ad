package unnamed;

import android.content.SharedPreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * One coroutine body with two behaviors picked by id. Id 0 writes a boolean to shared preferences
 * and returns whether the commit succeeded. Id 1 passes the key and value to the SettingsWriter
 * given to invoke.
 */
public final class PrefBooleanSaver extends CoroutineLambda implements TwoArgFunction {
    public Object target;
    public final Object key;
    public final boolean value;
    public final int id;

    public PrefBooleanSaver(PreferencesSource preferencesSource, String str, boolean z, Continuation continuation) {
        super(2, continuation);
        this.id = 0;
        this.target = preferencesSource;
        this.key = str;
        this.value = z;
    }

    /**
     * Id 1 leaves target null. create fills it with the invoke receiver before invokeSuspend reads
     * it.
     */
    public PrefBooleanSaver(StringKey settingKey, boolean z, Continuation continuation) {
        super(2, continuation);
        this.id = 1;
        this.key = settingKey;
        this.value = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                // Each call builds a fresh instance through create, so this object can be invoked
                // more than once.
                return ((PrefBooleanSaver) create((TaskScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((PrefBooleanSaver) create((SettingsWriter) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.id) {
            case 0:
                return new PrefBooleanSaver((PreferencesSource) this.target, (String) this.key, this.value, continuation);
            default:
                PrefBooleanSaver prefBooleanSaver = new PrefBooleanSaver((StringKey) this.key, this.value, continuation);
                // The writer passed to invoke becomes the target; without this, invokeSuspend
                // would cast null.
                prefBooleanSaver.target = obj;
                return prefBooleanSaver;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.id) {
            case 0:
                CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure(obj);
                SharedPreferences preferences = ((PreferencesSource) this.target).preferences();
                String str = (String) this.key;
                boolean z2 = this.value;
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean(str, z2);
                // commit() writes synchronously. Its boolean, false when the write failed, becomes
                // the coroutine result.
                return Boolean.valueOf(editor.commit());
            default:
                SettingsWriter settingsWriter = (SettingsWriter) this.target;
                CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure(obj);
                settingsWriter.set((StringKey) this.key, this.value);
                return Unit.INSTANCE;
        }
    }
}
