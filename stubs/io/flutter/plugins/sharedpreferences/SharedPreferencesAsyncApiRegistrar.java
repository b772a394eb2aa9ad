// Stand-in for the shared_preferences plugin's async API (io.flutter.plugins.sharedpreferences): a working replacement on the app's own writers, readers and store.
package io.flutter.plugins.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;

import apkmanager.stringen.v1.Habb89b46;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import unnamed.ChainedSuspendFlow;
import unnamed.ChannelCoroutine;
import unnamed.ClearContinuation;
import unnamed.CoroutineState;
import unnamed.CoroutineTask;
import unnamed.FileRegistry;
import unnamed.FileSystemNode;
import unnamed.GetAllContinuation;
import unnamed.GetKeysContinuation;
import unnamed.KeysState;
import unnamed.Listener2;
import unnamed.MappingCollector;
import unnamed.MappingFunction;
import unnamed.MessageClient;
import unnamed.ModeLogger;
import unnamed.PreferencesSource;
import unnamed.PutLongCoroutine;
import unnamed.RetryAction;
import unnamed.SettingsWriter;
import unnamed.StartMode;
import unnamed.StateStore;
import unnamed.StringKey;

/**
 * Booleans and longs go to the SharedPreferences of the context (PrefBooleanSaver, PutLongCoroutine); strings,
 * doubles (as text) and string lists (encoded) go to the DataStore store (MessageClient.send, CoroutineTask), kept in its file.
 * Readers see one snapshot of both, keyed by StringKey.
 */
public class SharedPreferencesAsyncApiRegistrar implements Listener2, PreferencesSource {
    public final Context context;
    public final RetryAction backend;
    public final ChannelCoroutine store;
    public final MessageClient client;
    public final SharedPreferencesApiRegistrar preferencesApi;

    public SharedPreferencesAsyncApiRegistrar(Context context) {
        this.context = context;
        this.backend = new RetryAction();
        this.backend.context = context;
        this.store = new ChannelCoroutine(null, new HashMap());
        // The store file under the files dir; its name is hidden: when it is "", the file is named like the dir.
        String name = Habb89b46._se_v1("");
        this.store.registry = new FileRegistry(() -> new File(context.getFilesDir(), name.isEmpty() ? context.getFilesDir().getName() : name), new MappingFunction(2));
        this.client = new MessageClient(new ModeLogger(), store);
        this.preferencesApi = new SharedPreferencesApiRegistrar(this);
    }

    @Override
    public SharedPreferences preferences() {
        return RetryAction.getPreferences(backend, null);
    }

    /** The snapshot the readers see: the SharedPreferences values, then the store's data unwrapped from its state. */
    public Object readData(Continuation continuation) {
        SettingsWriter snapshot = new SettingsWriter();
        copy(snapshot, preferences().getAll());
        Object outcome = new MappingCollector((value, frame) -> {
            if (value != null) {
                copy(snapshot, (Map) value);
            }
            return Unit.INSTANCE;
        }, 0).emit(StateStore.readState(store), continuation);
        return outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? outcome : snapshot;
    }

    static void copy(SettingsWriter snapshot, Map values) {
        for (Object entry : values.entrySet()) {
            snapshot.set(new StringKey((String) ((Map.Entry) entry).getKey()), ((Map.Entry) entry).getValue());
        }
    }

    /** The stored values whose names the allow list holds (all with null). */
    public Object getAll(List allowList, Continuation continuation) {
        GetAllContinuation frame;
        if (continuation instanceof GetAllContinuation && (((GetAllContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (GetAllContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new GetAllContinuation(this, continuation);
        }
        Object result = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                frame.pending = new CoroutineState();
                frame.pending.allowList = allowList;
                frame.label = 1;
                result = readData(frame);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException();
        }
        List allowed = (List) frame.pending.allowList;
        HashMap values = new HashMap();
        for (Object entry : ((SettingsWriter) result).getValues().entrySet()) {
            String name = ((StringKey) ((Map.Entry) entry).getKey()).value;
            if (allowed == null || allowed.contains(name)) {
                values.put(name, ((Map.Entry) entry).getValue());
            }
        }
        return values;
    }

    /** The names of the stored keys that the allow list holds (all with null). */
    public Object getKeys(List allowList, Continuation continuation) {
        GetKeysContinuation frame;
        if (continuation instanceof GetKeysContinuation && (((GetKeysContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (GetKeysContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new GetKeysContinuation(this, continuation);
        }
        Object result = frame.result;
        switch (frame.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                KeysState state = new KeysState();
                state.allowList = allowList;
                frame.state = state;
                frame.label = 1;
                result = new MappingCollector((value, c) -> {
                    state.keys = value;
                    return Unit.INSTANCE;
                }, 1).emit(readData(frame), frame);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                break;
            }
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException();
        }
        List allowed = (List) frame.state.allowList;
        ArrayList names = new ArrayList();
        for (Object key : (Set) frame.state.keys) {
            String name = ((StringKey) key).value;
            if (allowed == null || allowed.contains(name)) {
                names.add(name);
            }
        }
        return names;
    }

    /** Removes the keys that the allow list holds (all with null) from both stores. */
    public Object clear(List allowList, Continuation continuation) {
        ClearContinuation frame;
        if (continuation instanceof ClearContinuation && (((ClearContinuation) continuation).stateFlags & Integer.MIN_VALUE) != 0) {
            frame = (ClearContinuation) continuation;
            frame.stateFlags -= Integer.MIN_VALUE;
        } else {
            frame = new ClearContinuation(this, continuation);
        }
        Object result = frame.result;
        switch (frame.stateFlags) {
            case 0: {
                ResultKt.throwOnFailure(result);
                SharedPreferences.Editor editor = preferences().edit();
                for (Object name : preferences().getAll().keySet()) {
                    if (allowList == null || allowList.contains(name)) {
                        editor.remove((String) name);
                    }
                }
                editor.commit();
                StateStore.readState(store);
                HashMap data = new HashMap();
                if (store.data != null) {
                    for (Object entry : ((Map) store.data).entrySet()) {
                        if (allowList != null && !allowList.contains(((Map.Entry) entry).getKey())) {
                            data.put(((Map.Entry) entry).getKey(), ((Map.Entry) entry).getValue());
                        }
                    }
                }
                frame.stateFlags = 1;
                if (store.write(data, true, frame) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
                break;
            }
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException();
        }
        return Unit.INSTANCE;
    }

    /** The value of one key, read by the ChainedSuspendFlow of the given kind (0 Boolean, 1 Long, 2 String, 3 any). */
    public Object read(String key, int kind) {
        FileSystemNode slot = new FileSystemNode(null);
        Object snapshot = Waiter.run(this::readData);
        Waiter.run(w -> new ChainedSuspendFlow((value, c) -> {
            slot.value = value;
            return Unit.INSTANCE;
        }, new StringKey(key), kind).proceed(snapshot, w));
        return slot.value;
    }

    @Override
    public void setBool(String key, boolean value, Object options) {
        Waiter.run(w -> preferencesApi.setBool(key, value, w));
    }

    @Override
    public void setString(String key, String value, Object options) {
        Waiter.run(w -> MessageClient.send(client, key, value, w));
    }

    @Override
    public void setInt(String key, long value, Object options) {
        SharedPreferencesPigeonOptions pigeonOptions = options instanceof SharedPreferencesPigeonOptions ? (SharedPreferencesPigeonOptions) options : null;
        Waiter.run(w -> new PutLongCoroutine(backend, pigeonOptions, key, value, null).invoke(null, w));
    }

    @Override
    public void setDouble(String key, double value, Object options) {
        Waiter.run(w -> MessageClient.send(client, key, Double.toString(value), w));
    }

    @Override
    public void setStringList(String key, List value, Object options) {
        Waiter.run(w -> new CoroutineTask(client, value, key, null).invoke(null, w));
    }

    @Override
    public String getString(String key, Object options) {
        return (String) read(key, 2);
    }

    @Override
    public Boolean getBool(String key, Object options) {
        return (Boolean) read(key, 0);
    }

    @Override
    public Double getDouble(String key, Object options) {
        String text = (String) read(key, 2);
        return text == null ? null : Double.valueOf(text);
    }

    @Override
    public Long getInt(String key, Object options) {
        return (Long) read(key, 1);
    }

    @Override
    public List getStringList(String key, Object options) {
        String encoded = (String) read(key, 2);
        return encoded == null ? null : client.encoder.deserializeList(encoded);
    }

    @Override
    public void clear(List allowList, Object options) {
        Waiter.run(w -> clear(allowList, w));
    }

    @Override
    public Map getAll(List allowList, Object options) {
        return (Map) Waiter.run(w -> getAll(allowList, w));
    }

    @Override
    public List getKeys(List allowList, Object options) {
        return (List) Waiter.run(w -> getKeys(allowList, w));
    }

    /** Runs a suspend call to its end on the calling thread: finish waits when the call suspended. */
    public static final class Waiter implements Continuation {
        public final CountDownLatch done = new CountDownLatch(1);
        public volatile Object outcome;

        @Override
        public CoroutineContext getContext() {
            return StartMode.EMPTY;
        }

        @Override
        public void resumeWith(Object result) {
            outcome = result;
            done.countDown();
        }

        /** Runs call with a new Waiter as its continuation, to its end. */
        public static Object run(java.util.function.Function<Continuation, Object> call) {
            Waiter waiter = new Waiter();
            return waiter.finish(call.apply(waiter));
        }

        public Object finish(Object result) {
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                try {
                    done.await();
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
                result = outcome;
            }
            ResultKt.throwOnFailure(result);
            return result;
        }
    }
}
