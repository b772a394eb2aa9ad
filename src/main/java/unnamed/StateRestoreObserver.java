/*
 * Lifecycle observer whose kind chooses what it does with target. Kind 0 restores state at
 * ON_CREATE: it reads class names from the restored bundle, instantiates each through its
 * no-argument constructor, attaches every view model in the owner's store to the saved-state
 * registry, and requests recreation if the store is non-empty. Kind 1 ensures the activity's view
 * model store exists and then unregisters. Any kind above 2 calls restore on a DeferredRestore at
 * ON_CREATE. Kinds 0, 1 and the above-2 case remove this observer, so each runs once.
 */
package unnamed;

import android.os.Bundle;

import apkmanager.stringen.v1.Habb89b46;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class StateRestoreObserver implements LifecycleObserver {
    public final int kind;
    public final Object target;

    public StateRestoreObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, LifecycleEvent event) {
        switch (kind) {
            case 0:
                SavedStateOwner saveableStateOwner = (SavedStateOwner) target;
                // Any event other than ON_CREATE fails an assertion, so this observer must only be
                // registered where its first event is a create.
                if (event != LifecycleEvent.ON_CREATE) {
                    throw new AssertionError(Habb89b46._se_v1("").intern());
                }
                // The observer removes itself before doing any work, so later events never reach
                // it.
                source.getLifecycle().removeObserver(this);
                SavedStateRegistry registry = saveableStateOwner.getSavedStateRegistry();
                Bundle bundle = registry.consumeRestoredState(Habb89b46._se_v1("").intern());
                // When there is no restored bundle under the key, there is nothing to restore.
                if (bundle == null) {
                    return;
                }
                ArrayList keys = bundle.getStringArrayList(Habb89b46._se_v1("").intern());
                // A bundle without the key list is logged and restore stops.
                if (keys == null) {
                    Log2.error(Habb89b46._se_v1("").intern());
                    return;
                }
                Iterator it = keys.iterator();
                while (it.hasNext()) {
                    String key = (String) it.next();
                    String prefix = Habb89b46._se_v1("").intern();
                    Class clas;
                    try {
                        // The class is loaded without being initialized. asSubclass throws
                        // ClassCastException unless the class extends AutoRecreated.
                        clas = Class.forName(key, false, StateRestoreObserver.class.getClassLoader()).asSubclass(AutoRecreated.class);
                        clas.getClass();
                    } catch (ClassNotFoundException ex) {
                        throw new RuntimeException(ConfigUtil.concat(prefix, key, Habb89b46._se_v1("").intern()), ex);
                    }
                    Constructor constructor;
                    try {
                        // A no-argument constructor is required. setAccessible lets a non-public
                        // one be used.
                        constructor = clas.getDeclaredConstructor(null);
                    } catch (NoSuchMethodException ex) {
                        throw new IllegalStateException(new StringBuilder(prefix).append(clas.getSimpleName()).append(Habb89b46._se_v1("").intern()).toString(), ex);
                    }
                    constructor.setAccessible(true);
                    try {
                        AutoRecreated object = (AutoRecreated) constructor.newInstance(null);
                        object.getClass();
                    } catch (Exception ex) {
                        throw new RuntimeException(ConfigUtil.join(Habb89b46._se_v1("").intern(), key), ex);
                    }
                    // If the owner has no view model store, the error is logged and the remaining
                    // keys are skipped.
                    if (!(saveableStateOwner instanceof ViewModelStoreOwner)) {
                        Log2.error(Habb89b46._se_v1("").intern());
                        return;
                    }
                    ViewModelStoreCompat store = ((ViewModelStoreOwner) saveableStateOwner).getViewModelStore();
                    SavedStateRegistry r = saveableStateOwner.getSavedStateRegistry();
                    store.getClass();
                    LinkedHashMap map = store.map;
                    // The loop runs over a snapshot of the store's keys, and each view model is
                    // attached to the registry with the owner's lifecycle.
                    for (String viewModelKey : new HashSet<String>(map.keySet())) {
                        viewModelKey.getClass();
                        AbstractStore viewModel = (AbstractStore) map.get(viewModelKey);
                        viewModel.getClass();
                        PacketUtil.attach(viewModel, r, saveableStateOwner.getLifecycle());
                    }
                    // Recreation is requested only when the store holds at least one view model.
                    if (!new HashSet(map.keySet()).isEmpty()) {
                        r.requestRecreation();
                    }
                }
                break;
            case 1:
                ActivityBase activity = (ActivityBase) target;
                ActivityBase.ensureViewModelStore(activity);
                activity.getLifecycle().removeObserver(this);
                return;
            case 2:
                GeneratedAdapter[] adapters = (GeneratedAdapter[]) target;
                HashMap map = new HashMap();
                if (adapters.length > 0) {
                    GeneratedAdapter adapter = adapters[0];
                    throw null;
                }
                if (adapters.length > 0) {
                    GeneratedAdapter adapter = adapters[0];
                    throw null;
                }
                return;
            default:
                // The thrown message includes the unexpected event.
                if (event != LifecycleEvent.ON_CREATE) {
                    throw new IllegalStateException((Habb89b46._se_v1("").intern() + event).toString());
                }
                source.getLifecycle().removeObserver(this);
                ((DeferredRestore) target).restore();
                break;
        }
    }
}
