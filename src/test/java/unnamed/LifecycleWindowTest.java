/*
 * Robolectric tests for window-layout helpers. They cover sidecar posture and feature accessors,
 * the origin filter on display features, and a tracker that groups listeners per context and tears
 * down its subscription when the last listener leaves. They also cover the provider factory built
 * on that tracker, the selector-driven task callables, version packing and the value semantics of
 * ConfigKey. Each test builds its own objects, so no state carries from one test to the next.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;

import androidx.window.extensions.layout.WindowLayoutComponent;
import androidx.window.extensions.layout.WindowLayoutInfo;
import androidx.window.sidecar.SidecarDeviceState;
import androidx.window.sidecar.SidecarDisplayFeature;
import androidx.window.sidecar.SidecarWindowLayoutInfo;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Window-layout tests.
@RunWith(RobolectricTestRunner.class)
public class LifecycleWindowTest {
    /**
     * Records every WindowLayoutInfo it is handed, in order, so tests can count deliveries and
     * inspect the first one.
     */
    static final class Consumer implements LaunchListener {
        final List<WindowLayoutInfo> got = new ArrayList<>();

        @Override
        public void accept(WindowLayoutInfo info) {
            got.add(info);
        }
    }

    /**
     * Receiver of the reflected remove method wrapped in a ProxyHandle; it keeps the argument it
     * was called with, so a test can see what the tracker passed when tearing a group down.
     */
    public static final class Remover {
        public Object removed;

        public void remove(Object consumer) {
            removed = consumer;
        }
    }

    private static Context ctx() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Builds a 10x10 feature whose origin is (left, top), e.g. feature(0, 5) has Rect(0, 5, 10,
     * 15); the origin filter tests depend only on that corner.
     */
    private static SidecarDisplayFeature feature(int left, int top) {
        SidecarDisplayFeature f = new SidecarDisplayFeature();
        f.setRect(new Rect(left, top, left + 10, top + 10));
        return f;
    }

    @Test
    public void sidecarPostureAndFeatures() {
        SidecarDeviceState s = new SidecarDeviceState();
        s.posture = 3;
        assertEquals(3, SidecarCompat.getDevicePosture(s));
        assertEquals(3, SidecarCompat.getValidPosture(s));
        // Posture 3 passes through getValidPosture unchanged, while 7 and -1 both come back as 0.
        s.posture = 7;
        assertEquals(0, SidecarCompat.getValidPosture(s));
        s.posture = -1;
        assertEquals(0, SidecarCompat.getValidPosture(s));
        SidecarCompat.setDevicePosture(s, 2);
        assertEquals(2, s.posture);
        SidecarWindowLayoutInfo info = new SidecarWindowLayoutInfo();
        // With displayFeatures unset the accessor returns the shared EmptyList.EMPTY instance, not
        // null; once the field is set, the very same list object is returned.
        assertSame(EmptyList.EMPTY, SidecarCompat.getDisplayFeatures(info));
        List l = Arrays.asList(feature(0, 0));
        info.displayFeatures = l;
        assertSame(l, SidecarCompat.getDisplayFeatures(info));
    }

    @Test
    public void originFilter() {
        // The three samples show a feature passes when its left or its top is 0, and fails at (3,
        // 4); a non-feature argument ends in ClassCastException.
        assertEquals(Boolean.TRUE, SidecarFeatureFilter.ORIGIN_FILTER.invoke((Object) feature(0, 5)));
        assertEquals(Boolean.TRUE, SidecarFeatureFilter.ORIGIN_FILTER.invoke((Object) feature(5, 0)));
        assertEquals(Boolean.FALSE, SidecarFeatureFilter.ORIGIN_FILTER.invoke((Object) feature(3, 4)));
        assertThrows(ClassCastException.class, () -> SidecarFeatureFilter.ORIGIN_FILTER.invoke("x"));
    }

    @Test
    public void trackerRegistersAndUnregisters() throws Exception {
        // With a null layout component, registering on the application context delivers one empty
        // layout to the consumer at once.
        WindowLayoutTracker t = new WindowLayoutTracker(null, new ProxyBinder(getClass().getClassLoader()));
        Consumer c1 = new Consumer();
        Consumer c2 = new Consumer();
        t.register(ctx(), null, c1);
        assertEquals(1, c1.got.size());
        assertTrue(c1.got.get(0).getDisplayFeatures().isEmpty());
        t.register(ctx(), null, c2);
        // Both consumers registered for the same context share one LayoutListenerGroup, so the map
        // still holds a single entry.
        assertEquals(1, t.contextToState.size());
        LayoutListenerGroup group = (LayoutListenerGroup) t.contextToState.get(ctx());
        assertEquals(2, group.listeners.size());
        Remover remover = new Remover();
        // The handle lets the test observe teardown: when the group empties, the tracker invokes
        // Remover.remove with the handle's "proxy" object.
        t.stateToRequest.put(group, new ProxyHandle(Remover.class.getMethod("remove", Object.class), remover, "proxy"));
        // An unknown consumer is ignored, and removing c1 leaves c2 with no teardown; only
        // removing the last consumer empties the map and calls remove.
        t.unregister(new Consumer());
        t.unregister(c1);
        assertEquals(1, group.listeners.size());
        assertNull(remover.removed);
        t.unregister(c2);
        assertTrue(t.contextToState.isEmpty());
        assertEquals("proxy", remover.removed);

        WindowLayoutInfo info = new WindowLayoutInfo(new ArrayList());
        // Selector 1 stores the delivered info in group.lastInfo and returns Unit.INSTANCE, as a
        // Kotlin function returning Unit must.
        Object r = new WindowLayoutCallback(1, group, LayoutListenerGroup.class, "", "", 0, 0).invoke(info);
        assertSame(Unit.INSTANCE, r);
        assertSame(info, group.lastInfo);
    }

    // Hidden strings: the listener interface name is "", so binding fails to load it
    @Test
    public void activitySubscriptionStopsOnHiddenName() {
        WindowLayoutTracker t = new WindowLayoutTracker(new WindowLayoutComponent() {}, new ProxyBinder(getClass().getClassLoader()));
        assertThrows(ClassNotFoundException.class, () -> t.register(new Activity(), null, new Consumer()));
    }

    @Test
    public void trackerForContextUsesSidecarBackend() {
        // The factory's wrapper holds ProviderSingleton.instance as its callback on every call,
        // with compat still null, and registering through it yields an empty layout.
        WebViewWrapper w = WebViewProviderFactory.getWebViewProvider(ctx());
        assertSame(ProviderSingleton.instance, w.callback);
        assertNull(ProviderSingleton.instance.compat);
        assertSame(w.callback, WebViewProviderFactory.getWebViewProvider(ctx()).callback);
        Consumer c = new Consumer();
        ((ResultCallback4) w.callback).register(ctx(), null, c);
        assertTrue(c.got.get(0).getDisplayFeatures().isEmpty());
    }

    @Test
    public void taskCallables() {
        // Selector 0 loads a class through the holder's loader and fails here with
        // ClassNotFoundException; selector 1 returns the source's viewModelStore.
        assertThrows(ClassNotFoundException.class,
                () -> new TaskCallable(0, new LoaderHolder(getClass().getClassLoader())).getValue());
        ValueSource source = new ValueSource();
        Object store = new TaskCallable(1, source).getValue();
        assertNotNull(store);
        assertSame(source.viewModelStore, store);
        // The key packs major << 64 + minor << 32 + patch; for 1.2.3 that is 18446744073709551616
        // + 8589934592 + 3 = 18446744082299486211.
        BigInteger key = (BigInteger) new Version(1, 2, 3).bigInteger.get();
        assertEquals(BigInteger.ONE.shiftLeft(64).add(BigInteger.valueOf(2).shiftLeft(32)).add(BigInteger.valueOf(3)), key);
    }

    @Test
    public void windowMetricsValue() {
        Key k = new Key();
        InsetsState i = new InsetsState();
        // Equality and hashing use both fields, with hash 31 * key + insets; toString concatenates
        // them and appends ")"; null insets are rejected with NullPointerException.
        ConfigKey a = new ConfigKey(k, i);
        assertEquals(a, new ConfigKey(k, i));
        assertEquals(31 * k.hashCode() + i.hashCode(), a.hashCode());
        assertNotEquals(a, new ConfigKey(k, new InsetsState()));
        assertFalse(a.equals("x"));
        assertEquals("" + k + i + ")", a.toString());
        assertThrows(NullPointerException.class, () -> new ConfigKey(k, null));
    }
}
