/*
 * Exercises lifecycle plumbing under Robolectric: view-model factories that build classes by
 * reflection, an observer that attaches and detaches activity-result callbacks as the lifecycle
 * moves, and saved-state registration and restoration. Other tests cover observers that act on one
 * event and then remove themselves, fragment host delegation, and back gestures forwarded either
 * to a Flutter method channel or to a scheduler feeding a fragment back stack. Owner bundles a
 * lifecycle, a saved-state registry and a view-model store and serves as the owner in most tests.
 * The back-gesture tests share fields filled by backSetup and call it first.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.view.ContextMenu;
import android.view.View;
import android.window.BackEvent;
import android.window.WindowOnBackInvokedDispatcher;

import com.xitu.app.MainActivity;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

// ViewModel, saved-state, activity-result and observer tests.
@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {
    /**
     * A public no-argument constructor, so reflective creation succeeds.
     */
    public static class Plain extends AbstractStore {
    }

    /**
     * Only an int constructor exists, so reflective creation finds no no-argument constructor.
     */
    public static class NoDefaultCtor extends AbstractStore {
        public NoDefaultCtor(int x) {
        }
    }

    /**
     * The private constructor makes reflective creation fail with IllegalAccessException.
     */
    public static class PrivateCtor extends AbstractStore {
        private PrivateCtor() {
        }
    }

    /**
     * Reflective creation reaches this constructor, which throws a checked exception.
     */
    public static class Throwing extends AbstractStore {
        public Throwing() throws java.io.IOException {
            throw new java.io.IOException("boom");
        }
    }

    public static class AutoRec implements AutoRecreated {
        /**
         * Counts instances across the whole run and is never reset, so tests compare it with a
         * value read beforehand.
         */
        public static int made;

        public AutoRec() {
            made++;
        }
    }

    public static class NoCtorRec implements AutoRecreated {
        /**
         * Lacks the no-argument constructor the recreator needs.
         */
        public NoCtorRec(int x) {
        }
    }

    /**
     * Each instance has its own lifecycle, registry and store; implementing both owner interfaces
     * lets the recreator reach the store.
     */
    static class Owner implements SavedStateOwner, ViewModelStoreOwner {
        final LifecycleRegistry lifecycle = new LifecycleRegistry();
        final SavedStateRegistry registry = new SavedStateRegistry();
        final ViewModelStoreCompat store = new ViewModelStoreCompat();

        @Override
        public LifecycleRegistry getLifecycle() {
            return lifecycle;
        }

        @Override
        public SavedStateRegistry getSavedStateRegistry() {
            return registry;
        }

        @Override
        public ViewModelStoreCompat getViewModelStore() {
            return store;
        }
    }

    @Test
    public void reflectiveFactories() {
        // Kind 0 ignores the requested class and returns a ToggleStore with value true, kind 1
        // returns a SimpleStore, and kind 2 instantiates the requested class itself.
        assertTrue(((ToggleStore) new ReflectiveFactory(0).create(Plain.class)).value);
        assertTrue(new ReflectiveFactory(1).create(Plain.class) instanceof SimpleStore);
        ReflectiveFactory f = new ReflectiveFactory(2);
        assertTrue(f.create(Plain.class) instanceof Plain);
        assertTrue(f.create(Plain.class, new CreationExtras()) instanceof Plain);
        // Reflection failures arrive wrapped in RuntimeException with the original exception as
        // cause; the InstantiationException comes from asking for AbstractStore itself.
        assertTrue(assertThrows(RuntimeException.class, () -> f.create(NoDefaultCtor.class)).getCause() instanceof NoSuchMethodException);
        assertTrue(assertThrows(RuntimeException.class, () -> f.create(PrivateCtor.class)).getCause() instanceof IllegalAccessException);
        assertTrue(assertThrows(RuntimeException.class, () -> f.create(AbstractStore.class)).getCause() instanceof InstantiationException);
        // An exception thrown by the constructor is not wrapped: InvocationTargetException itself
        // propagates.
        Throwable t = assertThrows(Throwable.class, () -> f.create(Throwing.class));
        assertTrue(t instanceof java.lang.reflect.InvocationTargetException);
    }

    @Test
    public void savedStateHandlesHolder() {
        // Created by kind 2 like any store, the holder starts with an empty, writable map.
        MapHolder h = (MapHolder) new ReflectiveFactory(2).create(MapHolder.class);
        assertTrue(h.entries.isEmpty());
        h.entries.put("k", "v");
        assertEquals("v", h.entries.get("k"));
    }

    @Test
    public void resultsReachTheRegisteredCallback() {
        ContentBase reg = new FallbackTask();
        List<Object> got = new ArrayList<>();
        ResultCallback6 cb = got::add;
        ResultContract contract = (data, code) -> data.getAction() + code;
        // One result already parsed and one raw result, code 5 with an intent whose action is
        // "act", wait under key k before the observer exists.
        reg.parsedResults.put("k", "early");
        reg.pendingResults.putParcelable("k", new SavedRecord(5, new Intent("act")));
        RegistryObserver obs = new RegistryObserver(reg, "k", cb, contract);
        assertSame(reg, new TaggedValue(reg, "k").type);

        // ON_CREATE registers nothing; the callback is attached only from ON_START.
        obs.onStateChanged(new Owner(), LifecycleEvent.ON_CREATE);
        assertTrue(reg.callbacks.isEmpty());
        obs.onStateChanged(new Owner(), LifecycleEvent.ON_START);
        CallbackEntry e = (CallbackEntry) reg.callbacks.get("k");
        assertSame(contract, e.contract);
        assertSame(cb, e.callback);
        // On registration the parsed value is delivered first, then the raw one run through the
        // contract: "act" + 5 = "act5"; both waiting stores are then emptied.
        assertEquals(Arrays.asList("early", "act5"), got);
        assertFalse(reg.parsedResults.containsKey("k"));
        assertFalse(reg.pendingResults.containsKey("k"));

        // ON_STOP detaches the callback, so a result arriving afterwards is held, and ON_DESTROY
        // discards it without delivery.
        obs.onStateChanged(new Owner(), LifecycleEvent.ON_STOP);
        assertFalse(reg.callbacks.containsKey("k"));
        reg.parsedResults.put("k", "late");
        obs.onStateChanged(new Owner(), LifecycleEvent.ON_DESTROY);
        assertFalse(reg.parsedResults.containsKey("k"));
        assertEquals(2, got.size());
    }

    @Test
    public void savedStateControllerAttachesOnce() {
        SavedStateProvider p = new SavedStateProvider();
        p.bundleSupplier = Bundle::new;
        SavedStateObserver obs = new SavedStateObserver("key", p);
        Owner owner = new Owner();
        // register adds the observer to the lifecycle and the provider's supplier to the registry
        // under key.
        obs.register(owner.lifecycle, owner.registry);
        assertTrue(obs.registered);
        assertTrue(owner.lifecycle.observers.contains(obs));
        assertSame(p.bundleSupplier, owner.registry.providers.get("key"));
        assertThrows(IllegalStateException.class, () -> obs.register(owner.lifecycle, owner.registry));
        // Only ON_DESTROY detaches; ON_STOP leaves the registration in place.
        obs.onStateChanged(owner, LifecycleEvent.ON_STOP);
        assertTrue(obs.registered);
        obs.onStateChanged(owner, LifecycleEvent.ON_DESTROY);
        assertFalse(obs.registered);
        assertFalse(owner.lifecycle.observers.contains(obs));
    }

    // The restored state of kind 0: both hidden keys are "".
    private static Owner restored(String... classes) {
        Owner owner = new Owner();
        Bundle inner = new Bundle();
        // With null the inner bundle has no class list at all, which the recreator treats as an
        // error.
        if (classes != null) {
            inner.putStringArrayList("", new ArrayList<>(Arrays.asList(classes)));
        }
        owner.registry.restoredState = new Bundle();
        owner.registry.restoredState.putBundle("", inner);
        return owner;
    }

    private static void create(Owner owner, Object target) {
        // Kind 0 runs the recreator, which must remove itself from the lifecycle once ON_CREATE is
        // handled.
        StateRestoreObserver obs = new StateRestoreObserver(0, target);
        owner.lifecycle.addObserver(obs);
        obs.onStateChanged(owner, LifecycleEvent.ON_CREATE);
        assertFalse(owner.lifecycle.observers.contains(obs));
    }

    @Test
    public void recreatorRebuildsListedClasses() {
        // The restored list names AutoRec, and the store holds one view model tagged with a
        // SavedStateObserver that is not yet registered.
        Owner owner = restored(AutoRec.class.getName());
        Plain vm = new Plain();
        SavedStateObserver controller = new SavedStateObserver("h", new SavedStateProvider());
        vm.tags.put("", controller);
        owner.store.map.put("vm", vm);
        int before = AutoRec.made;
        // On create the listed class is constructed once, the tagged controller is registered on
        // the owner's lifecycle and registry, and the registry records a recreation request.
        create(owner, owner);
        assertEquals(before + 1, AutoRec.made);
        assertTrue(controller.registered);
        assertTrue(owner.lifecycle.observers.contains(controller));
        assertTrue(owner.registry.recreationRequested);

        // With an empty store no recreation is requested.
        Owner empty = restored(AutoRec.class.getName());
        create(empty, empty);
        assertFalse(empty.registry.recreationRequested);
        // An owner with no restored state is left alone and nothing throws.
        create(new Owner(), new Owner());
    }

    @Test
    public void recreatorFailures() {
        // A missing class list, an unknown class, a class without a no-argument constructor and a
        // target that is not a ViewModelStoreOwner each fail; the unknown class surfaces as
        // ClassNotFoundException inside a RuntimeException.
        Owner o0 = restored((String[]) null);
        assertThrows(IllegalStateException.class, () -> create(o0, o0));
        Owner o = restored("no.such.Cls");
        assertTrue(assertThrows(RuntimeException.class, () -> create(o, o)).getCause() instanceof ClassNotFoundException);
        Owner o2 = restored(NoCtorRec.class.getName());
        assertThrows(IllegalStateException.class, () -> create(o2, o2));
        Owner o3 = restored(AutoRec.class.getName());
        SavedStateOwner notStoreOwner = new SavedStateOwner() {
            public LifecycleRegistry getLifecycle() { return o3.lifecycle; }
            public SavedStateRegistry getSavedStateRegistry() { return o3.registry; }
        };
        assertThrows(IllegalStateException.class, () -> create(o3, notStoreOwner));
        // The recreator accepts only ON_CREATE; any other event fails an assertion.
        assertThrows(AssertionError.class,
                () -> new StateRestoreObserver(0, new Owner()).onStateChanged(new Owner(), LifecycleEvent.ON_START));
    }

    @Test
    public void oneShotObservers() {
        ValueSource activity = new ValueSource();
        // ValueSource's constructor adds this observer first; on ON_START it creates the
        // view-model store and removes itself.
        StateRestoreObserver ensure = (StateRestoreObserver) activity.lifecycle.observers.get(0);
        ensure.onStateChanged(activity, LifecycleEvent.ON_START);
        assertNotNull(activity.viewModelStore);
        assertFalse(activity.lifecycle.observers.contains(ensure));

        // Kind 2 with an empty adapter array does nothing on ON_START.
        new StateRestoreObserver(2, new GeneratedAdapter[0]).onStateChanged(new Owner(), LifecycleEvent.ON_START);
        assertThrows(NullPointerException.class, () -> new StateRestoreObserver(2, new GeneratedAdapter[] {new GeneratedAdapter() {}})
                .onStateChanged(new Owner(), LifecycleEvent.ON_START));

        Owner owner = restored("x");
        DeferredRestore restore = new DeferredRestore(owner.registry);
        StateRestoreObserver attacher = new StateRestoreObserver(3, restore);
        // Kind 3 handles only ON_CREATE; other events throw and the restore does not run.
        assertThrows(IllegalStateException.class, () -> attacher.onStateChanged(owner, LifecycleEvent.ON_START));
        assertFalse(restore.restored);
        owner.lifecycle.addObserver(attacher);
        // On ON_CREATE it detaches itself and the restore copies the registry's restored state,
        // the class list written by restored.
        attacher.onStateChanged(owner, LifecycleEvent.ON_CREATE);
        assertFalse(owner.lifecycle.observers.contains(attacher));
        assertTrue(restore.restored);
        assertEquals(Arrays.asList("x"), restore.restoredState.getStringArrayList(""));
    }

    public static class AppVm extends ViewModel {
        public final Application app;

        /**
         * AppViewModelFactory calls this constructor with the Application it holds.
         */
        public AppVm(Application app) {
            this.app = app;
        }
    }

    /**
     * A ViewModel subclass with no Application constructor; unlike Plain, the factory does not
     * fall back to its no-argument constructor.
     */
    public static class NoAppVm extends ViewModel {
    }

    @Test
    public void applicationViewModels() {
        Application app = RuntimeEnvironment.getApplication();
        AppViewModelFactory f = new AppViewModelFactory(app);
        assertSame(app, ((AppVm) f.create(AppVm.class)).app);
        assertTrue(f.create(Plain.class) instanceof Plain);
        assertTrue(assertThrows(RuntimeException.class, () -> f.create(NoAppVm.class)).getCause() instanceof NoSuchMethodException);
        // Without an Application, create fails with UnsupportedOperationException; the extras form
        // fails for AppVm until the extras carry the application under
        // ConstantsHolder.applicationKey, while Plain needs no application either way.
        AppViewModelFactory none = new AppViewModelFactory(null);
        assertThrows(UnsupportedOperationException.class, () -> none.create(AppVm.class));
        CreationExtras extras = new CreationExtras();
        assertThrows(IllegalArgumentException.class, () -> none.create(AppVm.class, extras));
        assertTrue(none.create(Plain.class, extras) instanceof Plain);
        extras.map.put(ConstantsHolder.applicationKey, app);
        assertSame(app, ((AppVm) none.create(AppVm.class, extras)).app);
    }

    @Test
    public void fragmentHostServices() {
        // The host exposes its parts as fields, and the delegate must return these same instances.
        FragmentHost host = new FragmentHost();
        host.backDispatcher = new BackPressedDispatcher(null);
        host.savedStateRegistry = new SavedStateRegistry();
        host.viewModelStore = new ViewModelStoreCompat();
        FragmentHostDelegate d = new FragmentHostDelegate(host);
        assertSame(host.mFragmentLifecycleRegistry, d.getLifecycle());
        assertSame(host.backDispatcher, d.getOnBackPressedDispatcher());
        assertSame(host.savedStateRegistry, d.getSavedStateRegistry());
        assertSame(host.viewModelStore, d.getViewModelStore());
        ConfigChangeListener l = v -> { };
        // Configuration listeners live in the host's own list, so adding and removing through the
        // delegate changes that list.
        d.addOnConfigurationChangedListener(l);
        assertEquals(Arrays.asList(l), host.configListeners);
        d.removeOnConfigurationChangedListener(l);
        assertTrue(host.configListeners.isEmpty());
        // The delegate's handler posts to the main looper.
        assertSame(Looper.getMainLooper(), d.handler.getLooper());
        assertNotNull(d.hostState);
    }

    @Test
    public void fragmentType() {
        // An anonymous subclass supplies the abstract methods so the type checks run on a real
        // instance.
        Object f = new ComponentHostBase() {
            public void onConfigurationChanged(Configuration c) {}
            public void onLowMemory() {}
            public void onCreateContextMenu(ContextMenu m, View v, ContextMenu.ContextMenuInfo i) {}
            public LifecycleRegistry getLifecycle() { return null; }
            public ViewModelStoreCompat getViewModelStore() { return null; }
            public SavedStateRegistry getSavedStateRegistry() { return null; }
        };
        assertTrue(f instanceof android.content.ComponentCallbacks && f instanceof View.OnCreateContextMenuListener
                && f instanceof ViewModelStoreOwner && f instanceof DefaultFactoryOwner && f instanceof SavedStateOwner);
    }

    // MainActivity registers FlutterActivity's back callback; each gesture step goes to Dart as a
    // method call on the back channel (hidden strings: the channel, the method names and the map keys are "")
    @Test
    public void flutterBackForwarding() {
        // the app opts in to back callbacks, as android:enableOnBackInvokedCallback does
        RuntimeEnvironment.getApplication().getApplicationInfo().setEnableOnBackInvokedCallback(true);
        MainActivity app = Robolectric.buildActivity(MainActivity.class).setup().get();
        BackCallbackAdapter back = (BackCallbackAdapter)
                ((WindowOnBackInvokedDispatcher) app.getWindow().getDecorView().findOnBackInvokedDispatcher()).getTopCallback();
        // Counting from here excludes messages sent during setup.
        int before = app.jni.messages.size();
        back.onBackStarted(new BackEvent(1f, 2f, 0.5f, BackEvent.EDGE_RIGHT));
        back.onBackProgressed(new BackEvent(1f, 2f, 0.7f, BackEvent.EDGE_LEFT));
        back.onBackInvoked();
        List calls = app.jni.messages.subList(before, app.jni.messages.size());
        assertEquals(3, calls.size());
        // Each message holds a channel name and an encoded call; the codec reads the method name,
        // then one argument value, and nothing may remain after those two.
        IntConfig codec = new IntConfig(0);
        List arguments = new ArrayList();
        for (Object sent : calls) {
            assertEquals("", ((Object[]) sent)[0]);
            ByteBuffer call = ByteBuffer.wrap((byte[]) ((Object[]) sent)[1]).order(ByteOrder.nativeOrder());
            assertEquals("", codec.readValue(call));
            arguments.add(codec.readValue(call));
            assertFalse(call.hasRemaining());
        }
        // Started and progressed calls carry a map with the swipe edge; the invoked call has null
        // arguments.
        assertEquals(BackEvent.EDGE_RIGHT, ((Map) arguments.get(0)).get(""));
        assertEquals(BackEvent.EDGE_LEFT, ((Map) arguments.get(1)).get(""));
        assertNull(arguments.get(2));
        ((ControllerHolder) back.target).delegate.attached = false;
        // With the delegate marked detached, invoking back sends no further message.
        back.onBackInvoked();
        assertEquals(before + 3, app.jni.messages.size());
    }

    static class Input extends RequestDispatcher {
    }

    /**
     * Shared by backSetup and the back tests. The scheduler fallback adds 1 and the back-pressed
     * dispatcher fallback adds 10, so the total shows which ran and how often; it is not reset
     * between setups.
     */
    int fallbacks;
    TaskScheduler scheduler;
    Input input;
    BackCallbackAdapter adapter;

    private TransactionManager backSetup(boolean withCallback) {
        // In backGestureCompletes, a back with no callback registered runs this +1 fallback.
        scheduler = new TaskScheduler(new SchedulerHost(new FallbackAction(() -> fallbacks++)));
        input = new Input();
        input.dispatcher = scheduler;
        scheduler.enqueue(input);
        // Kind 1 adapts platform back events to the input just enqueued.
        adapter = new BackCallbackAdapter(1, input);
        TransactionManager tm = new TransactionManager();
        tm.host = new FragmentHost();
        tm.host.backDispatcher = new BackPressedDispatcher(() -> fallbacks += 10);
        if (withCallback) {
            // Priority 0 registers a callback owner wrapping the transaction manager, whose host
            // dispatcher adds 10 when it falls back.
            scheduler.enqueueWithPriority(new CallbackOwner(tm), 0);
        }
        return tm;
    }

    private static BackEvent ev(float progress) {
        // Only progress varies; the touch point and the left edge stay fixed.
        return new BackEvent(1f, 2f, progress, BackEvent.EDGE_LEFT);
    }

    @Test
    public void registerBackInputsAndCallbacks() {
        backSetup(false);
        // Enqueueing the same input twice keeps one entry, and the same callback owner at priority
        // 1 is stored once.
        scheduler.enqueue(input);
        assertEquals(Arrays.asList(input), scheduler.queue.inputs);
        CallbackOwner cb = new CallbackOwner(null);
        scheduler.enqueueWithPriority(cb, 1);
        scheduler.enqueueWithPriority(cb, 1);
        assertEquals(1, scheduler.queue.defaults.size());
        // recordAt(-1) finds the record for cb; priority 2 is rejected.
        assertSame(cb, scheduler.queue.recordAt(-1).owner);
        assertThrows(IllegalArgumentException.class, () -> scheduler.enqueueWithPriority(new CallbackOwner(null), 2));
    }

    @Test
    public void backGestureStartProgressCancel() {
        TransactionManager tm = backSetup(true);
        BackStack q = scheduler.queue;
        BackRecord rec = q.recordAt(-1);
        // Starting a gesture makes the record current at index -1 with the input as target, starts
        // the transaction manager with a listener bound to it, publishes a progress event of 0.25
        // and marks the input busy.
        adapter.onBackStarted(ev(0.25f));
        assertEquals(-1, q.currentIndex);
        assertSame(rec, q.current);
        assertSame(input, q.currentTarget);
        assertTrue(tm.started);
        assertSame(tm, tm.executionListener.manager);
        Object started = q.events.value;
        assertEquals(0.25f, ((BackProgressEvent) started).data.progress, 0f);
        assertTrue(input.busy);
        // A second start during a gesture is ignored: the published event object is unchanged.
        adapter.onBackStarted(ev(0.3f));
        assertSame(started, q.events.value);
        // Progress replaces the published event with one carrying the new value.
        adapter.onBackProgressed(ev(0.5f));
        assertEquals(0.5f, ((BackProgressEvent) q.events.value).data.progress, 0f);

        tm.pendingRecord = new TransactionRecord();
        tm.listeners.add("listener");
        assertThrows(NullPointerException.class, () -> adapter.onBackProgressed(ev(0.6f)));
        TransactionOp op = new TransactionOp();
        op.controller = new EffectController();
        tm.pendingRecord.operations.add(op);
        assertThrows(NullPointerException.class, () -> adapter.onBackProgressed(ev(0.6f)));

        // Cancelling clears current, index and target, marks the record cancelled, publishes the
        // shared cancelled event and frees the input.
        adapter.onBackCancelled();
        assertNull(q.current);
        assertEquals(0, q.currentIndex);
        assertNull(q.currentTarget);
        assertTrue(rec.cancelled);
        assertSame(BackCancelledEvent.INSTANCE, q.events.value);
        assertFalse(input.busy);

        Input alone = new Input();
        // An input never enqueued in a scheduler stays not busy when a gesture starts.
        new BackCallbackAdapter(1, alone).onBackStarted(ev(0.1f));
        assertFalse(alone.busy);
    }

    @Test
    public void backGestureCompletes() {
        backSetup(false);
        // No callback is registered, so the scheduler fallback runs: fallbacks goes from 0 to 1,
        // and the queue returns to idle.
        adapter.onBackInvoked();
        assertEquals(1, fallbacks);
        assertSame(DispatchStatus.IDLE, scheduler.queue.events.value);
        assertFalse(input.busy);

        TransactionManager tm = backSetup(true);
        // With tm's callback registered, the back goes through the dispatcher fallback: 1 + 10 =
        // 11.
        adapter.onBackInvoked();
        assertEquals(11, fallbacks);

        tm = backSetup(true);
        tm.pendingRecord = new TransactionRecord();
        tm.backStack.add(new TransactionRecord());
        // With a pending record, invoking clears it and enables the back callback.
        adapter.onBackInvoked();
        assertNull(tm.pendingRecord);
        assertTrue(tm.backCallback.enabled);

        tm = backSetup(true);
        tm.backCallback.enabled = true;
        tm.backStack.add(new TransactionRecord());
        tm.store.active.put("gone", null);
        tm.store.active.put("kept", "f");
        adapter.onBackStarted(ev(0.2f));
        // A full gesture on a non-empty back stack pops it, disables the callback, ends execution,
        // drops the active entry whose value is null and returns the queue to idle.
        adapter.onBackInvoked();
        assertTrue(tm.backStack.isEmpty());
        assertFalse(tm.backCallback.enabled);
        assertFalse(tm.executingActions);
        assertEquals(1, tm.store.active.size());
        assertNull(scheduler.queue.current);
        assertNull(scheduler.queue.currentTarget);
        assertSame(DispatchStatus.IDLE, scheduler.queue.events.value);
        assertFalse(input.busy);

        // Draining an input that belongs to no scheduler throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new Input().drain());
    }

    /**
     * A bare ActivityBase subclass that Robolectric can build, drive and recreate.
     */
    public static class Host extends ActivityBase {
    }

    // The activity's callbacks move its lifecycle
    @Test
    public void activityMovesItsLifecycle() {
        ActivityController<Host> c = Robolectric.buildActivity(Host.class);
        List<Object> seen = new ArrayList<>();
        // Observers are added before setup, so they see every event from ON_CREATE on.
        c.get().lifecycle.addObserver((owner, event) -> seen.add(event));
        ContentBase reg = new FallbackTask();
        // The RegistryObserver holds its callback in reg only between start and stop; its results
        // would also land in seen, but none arrive.
        c.get().lifecycle.addObserver(new RegistryObserver(reg, "k", seen::add, null));
        c.setup();
        assertEquals(Arrays.asList(LifecycleEvent.ON_CREATE, LifecycleEvent.ON_START, LifecycleEvent.ON_RESUME), seen);
        assertTrue(reg.callbacks.containsKey("k"));
        c.pause().stop();
        assertFalse(reg.callbacks.containsKey("k"));
        c.destroy();
        // After destroy, seen holds every LifecycleEvent in declaration order, each emitted once.
        assertEquals(Arrays.asList(LifecycleEvent.values()), seen);
    }

    // The store outlives a configuration change
    @Test
    public void viewModelStoreSurvivesRecreate() {
        ActivityController<Host> c = Robolectric.buildActivity(Host.class).setup();
        ViewModelStoreCompat store = c.get().viewModelStore;
        store.map.put("a", new Plain());
        store.map.put("b", new Plain());
        Host old = c.get();
        // recreate builds a new activity instance, but the same store object reaches it with both
        // entries.
        c.recreate();
        assertNotSame(old, c.get());
        assertSame(store, c.get().viewModelStore);
        assertEquals(2, store.map.size());
        // A separately built activity gets its own empty store.
        ViewModelStoreCompat fresh = Robolectric.buildActivity(Host.class).setup().get().viewModelStore;
        assertTrue(fresh != store && fresh.map.isEmpty());
    }

    // Providers' state saved and restored
    @Test
    public void savedStateSurvivesRecreate() {
        ActivityController<Host> c = Robolectric.buildActivity(Host.class).setup();
        SavedStateProvider p = new SavedStateProvider();
        p.bundleSupplier = () -> {
            Bundle b = new Bundle();
            b.putString("draft", "text");
            return b;
        };
        // The provider is registered on the first instance; recreate saves its bundle and hands it
        // to the new instance's registry.
        new SavedStateObserver("key", p).register(c.get().lifecycle, c.get().getSavedStateRegistry());
        c.recreate();
        SavedStateRegistry r = c.get().getSavedStateRegistry();
        assertEquals("text", r.consumeRestoredState("key").getString("draft"));
        // Restored state is consumed once: a second read of the same key gives null.
        assertNull(r.consumeRestoredState("key"));
    }
}
