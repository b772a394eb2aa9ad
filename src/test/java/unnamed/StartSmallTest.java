/*
 * Robolectric tests of many small app classes, each built by hand with its fields set directly to
 * check one behaviour. The behaviours are vsync forwarding to a fake FlutterJNI, accessibility
 * state toggling semantics and drawing, and engine id generation. The rest cover pool settings
 * values, JSON config parsing, window bar flags, providers, an AND predicate, a key type and menu
 * popups. Tests share only the application context, and the fake JNI's lists record engine calls
 * for the assertions.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.Choreographer;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.accessibility.AccessibilityManager;
import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.view.AccessibilityBridge;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartSmallTest {
    final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Wraps an int test as a ValuePredicate that counts every apply in calls[0] and prints as its
     * name, so AndPredicate's short-circuit and toString can be observed.
     */
    static ValuePredicate pred(String name, int[] calls, java.util.function.IntPredicate test) {
        return new ValuePredicate() {
            public boolean apply(Object o) { calls[0]++; return test.test((Integer) o); }
            public String toString() { return name; }
        };
    }

    @Test
    public void vsyncFromChoreographerReachesTheEngine() {
        FlutterJNI jni = new FlutterJNI();
        FrameDispatcher d = new FrameDispatcher();
        d.vsyncReceiver = jni;
        d.frameIntervalNanos = 16_666_666L;
        // The callback carries 42 as the value forwarded with its vsync.
        VsyncFrameCallback cb = new VsyncFrameCallback(d, 42L);
        Choreographer.getInstance().postFrameCallback(cb);
        // Idling 100 ms of looper time lets the choreographer fire the frame once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, jni.vsyncs.size());
        // The recorded vsync holds a non-negative frame time, the dispatcher's interval and the
        // callback's 42.
        long[] v = (long[]) jni.vsyncs.get(0);
        assertTrue(v[0] >= 0);
        assertEquals(16_666_666L, v[1]);
        assertEquals(42L, v[2]);
        // After firing, the dispatcher keeps the callback for reuse.
        assertSame(cb, d.reusableCallback);
    }

    @Test
    public void accessibilitySwitchTurnsSemanticsOnAndOff() {
        FlutterJNI jni = new FlutterJNI();
        AccessibilityBridge bridge = new AccessibilityBridge();
        bridge.b = new RetryAction();
        bridge.b.target = jni;
        AccessibilityManager am = ctx.getSystemService(AccessibilityManager.class);
        bridge.c = am;
        FlutterHostView view = new FlutterHostView(ctx);
        view.engine = new FlutterHostView.Engine();
        view.engine.renderer = new FlutterHostView.Renderer();
        view.engine.renderer.flutterJNI = jni;
        bridge.s = new ContentPayload();
        bridge.s.owner = view;
        // Starts true so the off transition can be seen clearing it.
        bridge.accessibleNavigation = true;
        AccessibilityStateListener l = new AccessibilityStateListener(bridge);
        am.addAccessibilityStateChangeListener(l);

        // Enabling the manager notifies the listener: semantics turn on at the JNI and the host
        // view is set to draw.
        shadowOf(am).setEnabled(true);
        assertEquals(Arrays.asList(true), jni.semantics);
        assertFalse(view.willNotDraw());
        // Disabling turns semantics off, clears accessibleNavigation and lets the view skip
        // drawing.
        shadowOf(am).setEnabled(false);
        assertEquals(Arrays.asList(true, false), jni.semantics);
        assertFalse(bridge.accessibleNavigation);
        assertTrue(view.willNotDraw());

        // With software rendering on, a disable leaves the view drawing.
        jni.softwareRendering = true;
        l.onAccessibilityStateChanged(false);
        assertFalse(view.willNotDraw());
        bridge.u = true;
        l.onAccessibilityStateChanged(true);
        assertEquals(3, jni.semantics.size());
    }

    @Test
    public void engineIdsAreOwnOrSyntheticPerExecutor() {
        ChannelHandler own = new ChannelHandler();
        own.engineId = 7;
        own.executor = new DartExecutor();
        // An explicit engineId is returned as is.
        assertEquals(7, IdGenerator.INSTANCE.idOf(own));
        ChannelHandler a = new ChannelHandler();
        a.executor = new DartExecutor();
        // Without one, a negative id is issued and cached per handler; the next handler gets one
        // less, so ids count down from a counter shared by the singleton.
        long id = IdGenerator.INSTANCE.idOf(a);
        assertTrue(id < 0);
        assertEquals(id, IdGenerator.INSTANCE.idOf(a));
        ChannelHandler b = new ChannelHandler();
        b.executor = new DartExecutor();
        assertEquals(id - 1, IdGenerator.INSTANCE.idOf(b));
        // The reflective getter's name is hidden: no Method, so a synthetic id per messenger, cached per binding.
        assertNull(IdGenerator.cache.get());
        EngineBinding binding = new EngineBinding();
        binding.messenger = new PlatformMessenger(new FlutterJNI());
        // A binding draws from the same counter, giving id - 2, and keeps that id on repeat calls.
        long bound = IdGenerator.INSTANCE.idOfKey(binding);
        assertEquals(id - 2, bound);
        assertEquals(bound, IdGenerator.INSTANCE.idOfKey(binding));

        ChannelHandler h = new ChannelHandler();
        h.context = new HandlerContext();
        // IdRegistry gives a negative id until the handler has its own id, then returns that id,
        // and assignId on its context yields the same 9.
        long rid = IdRegistry.INSTANCE.resolveId(h);
        assertTrue(rid < 0);
        h.id = 9;
        assertEquals(9, IdRegistry.INSTANCE.resolveId(h));
        assertEquals(9, IdRegistry.INSTANCE.assignId(h.context));
        Owner owner = new Owner();
        owner.context = new OwnerContext();
        // An owner's stable id repeats and matches the id assigned to its context.
        long oid = IdRegistry.INSTANCE.getStableId(owner);
        assertEquals(oid, IdRegistry.INSTANCE.getStableId(owner));
        assertEquals(oid, IdRegistry.INSTANCE.assignId(owner.context));
    }

    @Test
    public void poolSettingsValuesByKind() {
        // Kind 0 yields an Integer of at least 65536.
        int r = (Integer) new PoolSettings(0).getValue();
        assertTrue(r >= 65536);
        // Each pair is a kind and the IntConfig.kind it should yield; kinds 4 and 5 yield null.
        int[][] kinds = {{1, 3}, {2, 1}, {3, 4}, {6, 2}, {7, 3}, {9, 5}};
        for (int[] k : kinds) assertEquals(k[1], ((IntConfig) new PoolSettings(k[0]).getValue()).kind);
        assertNull(new PoolSettings(4).getValue());
        assertNull(new PoolSettings(5).getValue());
        // The prefs channel codec (PoolSettings 7) is made once.
        RequestConfig codec = ServiceLauncher.getCodec();
        // getCodec returns the same object each time, an IntConfig of kind 3, matching what
        // PoolSettings 7 gives.
        assertSame(codec, ServiceLauncher.getCodec());
        assertEquals(3, ((IntConfig) codec).kind);
    }

    @Test
    public void textInputConfigurationNeverParsesWithHiddenKeys() throws Exception {
        // An object without the needed keys fails with JSONException.
        assertThrows(JSONException.class, () -> ItemConfig.fromJson(new JSONObject("{}")));
        // All keys read the one entry "": the kind name "[]" matches no hidden label.
        Throwable t = assertThrows(Throwable.class, () -> ItemConfig.fromJson(new JSONObject("{\"\": []}")));
        assertTrue(t instanceof NoSuchFieldException);
    }

    @Test
    public void lightBarsSetNavigationBarFlags() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Window w = activity.getWindow();
        View decor = w.getDecorView();
        // The 0x08000000 window flag is set first so the call can be seen clearing it. Turning
        // light navigation on also sets the top window flag bit and the 0x10 visibility bit.
        w.addFlags(0x08000000);
        new LightStatusBarController(w).setLightNavigationBar(true);
        assertEquals(0, w.getAttributes().flags & 0x08000000);
        assertEquals(0x80000000, w.getAttributes().flags & 0x80000000);
        assertEquals(0x10, decor.getSystemUiVisibility() & 0x10);
        // Turning it off clears the 0x10 bit and leaves the re-added 0x08000000 flag in place.
        w.addFlags(0x08000000);
        new LightStatusBarController(w).setLightNavigationBar(false);
        assertEquals(0, decor.getSystemUiVisibility() & 0x10);
        assertEquals(0x08000000, w.getAttributes().flags & 0x08000000);
    }

    @Test
    public void smallHoldersAndProviders() throws Exception {
        // A new EngineConfig keeps the context, uses the default settings, and starts with no
        // session and not enabled.
        EngineConfig config = new EngineConfig(ctx);
        assertSame(ctx, config.applicationContext);
        assertSame(EngineSettings.DEFAULT, config.settings);
        assertNull(config.session);
        assertFalse(config.enabled);

        // With a class, each get creates a new instance (kinds 2 and 0 here); kind 3 with a
        // binding builds a ScopedFactory holding the binding's component.
        Object made = new FactoryProvider(ArrayList.class, null, 2).get();
        assertEquals(ArrayList.class, made.getClass());
        assertNotSame(made, new FactoryProvider(ArrayList.class, null, 0).get());
        ModuleBinding binding = new ModuleBinding();
        binding.component = "c";
        ScopedFactory scoped = (ScopedFactory) new FactoryProvider(binding, null, 3).get();
        assertEquals("c", scoped.component);

        // For a lambda provider, getParent returns null.
        EntryProvider provider = i -> null;
        assertNull(provider.getParent());

        Element element = new Element();
        // The wrapper's text is the element's text followed by "]".
        assertEquals(element + "]", new WrappedValue(element).toString());
    }

    @Test
    public void andPredicateStopsAtFirstFalse() {
        int[] calls = {0};
        ValuePredicate positive = pred("p1", calls, i -> i > 0);
        ValuePredicate small = pred("p2", calls, i -> i < 10);
        // small runs first: for 5 both pass; for 12 small fails and positive is never called, so
        // calls ends at 1.
        AndPredicate and = new AndPredicate(Arrays.asList(small, positive));
        assertTrue(and.apply(5));
        calls[0] = 0;
        assertFalse(and.apply(12));
        assertEquals(1, calls[0]);
        // An empty AndPredicate accepts anything.
        assertTrue(new AndPredicate(Collections.emptyList()).apply(3));
        AndPredicate same = new AndPredicate(new ArrayList<>(Arrays.asList(small, positive)));
        // Equality follows list contents, not list identity, and the hash is the list's hash plus
        // a fixed constant; toString lists the names in order, comma separated, then ")".
        assertEquals(and, same);
        assertEquals(and.predicates.hashCode() + 306654252, same.hashCode());
        assertEquals("p2,p1)", and.toString());
    }

    @Test
    public void singletonKeyEqualityIsStrippedByR8() {
        SingletonKey key = new SingletonKey();
        // Comparing with itself or with another type returns normally; the test expects a
        // comparison with another key, and hashCode, to throw.
        assertTrue(key.equals(key));
        assertFalse(key.equals("x"));
        assertThrows(NullPointerException.class, () -> key.equals(new SingletonKey()));
        assertThrows(NullPointerException.class, key::hashCode);
    }

    @Test
    public void menuPopupHelperShowsWithOffsets() {
        View anchor = new View(ctx);
        anchor.layout(0, 0, 40, 10);
        PopupMenuHelper helper = new PopupMenuHelper(ctx, null, anchor, false, 0, 0);
        // The window-manager service name is hidden: no service, so building the popup fails.
        assertThrows(NullPointerException.class, helper::getPopup);
        // Setting popup directly lets showAt run without going through getPopup.
        PopupMenuController popup = new StandardPopup(ctx, new ViewController(), anchor, 0, false);
        helper.popup = popup;
        assertFalse(helper.isShowing());
        // With both flags on, the title is shown and the offsets are used. The epicenter is a
        // square centred on (30,20) reaching 24dp each way; at density 1 that is 6..54 by -4..44.
        helper.showAt(30, 20, true, true);
        assertTrue(helper.isShowing());
        assertTrue(popup.showTitle);
        assertEquals(30, popup.horizontalOffset);
        assertEquals(20, popup.verticalOffset);
        int half = (int) (ctx.getResources().getDisplayMetrics().density * 48 / 2);
        assertEquals(new android.graphics.Rect(30 - half, 20 - half, 30 + half, 20 + half), popup.epicenterBounds);
        // With END gravity the horizontal offset is shifted left by the anchor's width: 30 - 40 =
        // -10.
        helper.gravity = Gravity.END;
        helper.showAt(30, 5, true, false);
        assertEquals(-10, popup.horizontalOffset);
        // With the first flag off, the previous offsets stay as they were.
        helper.showAt(99, 99, false, false);
        assertEquals(-10, popup.horizontalOffset);

        int[] dismissed = {0};
        helper.dismissListener = () -> dismissed[0]++;
        // The internal dismiss clears the popup and calls the user's listener once.
        helper.internalDismissListener.onDismiss();
        assertNull(helper.popup);
        assertEquals(1, dismissed[0]);
    }

    @Test
    public void overflowAndSubmenuPopups() {
        View anchor = new View(ctx);
        View overflow = new View(ctx);
        View menuView = new View(ctx);
        boolean[] closed = {false};
        OverflowPresenter presenter = new OverflowPresenter();
        presenter.menu = new ViewController() {
            @Override
            public void close(boolean all) { closed[0] = all; }
        };
        presenter.menuView = menuView;
        OverflowPopup main = new OverflowPopup(presenter, ctx, presenter.menu, anchor);
        assertEquals(8388613, main.gravity);
        presenter.overflowPopup = main;
        int[] dismissed = {0};
        main.dismissListener = () -> dismissed[0]++;
        // Dismissing the main overflow closes the whole menu, clears presenter.overflowPopup and
        // calls the listener once.
        main.onDismissed();
        assertTrue(closed[0]);
        assertNull(presenter.overflowPopup);
        assertEquals(1, dismissed[0]);

        SubMenuModel sub = new SubMenuModel();
        sub.item = new SubMenuModel.Item();
        // The anchor for a submenu is the menu view while no overflow view is set, then the
        // overflow view, and the given anchor when the item has flag 0x20.
        assertSame(menuView, new OverflowPopup(presenter, ctx, sub, anchor).anchorView);
        presenter.overflowView = overflow;
        OverflowPopup button = new OverflowPopup(presenter, ctx, sub, anchor);
        assertSame(overflow, button.anchorView);
        sub.item.flags = 0x20;
        assertSame(anchor, new OverflowPopup(presenter, ctx, sub, anchor).anchorView);
        presenter.actionButtonPopup = button;
        // Dismissing the action-button popup clears presenter.actionButtonPopup.
        button.onDismissed();
        assertNull(presenter.actionButtonPopup);
    }
}
