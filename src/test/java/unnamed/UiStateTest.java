/*
 * Robolectric tests that drive helpers for emoji text, night mode, window insets, a spinner
 * animator listener and saved states, each test building its own objects and checking their fields
 * after a few calls. The tests share the application Context and a log list that lambdas and
 * overridden methods append to, so an expected log gives the exact order of callbacks. JUnit makes
 * a fresh instance for each test, so every test starts with an empty log.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Insets;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.text.method.TextKeyListener;
import android.view.DisplayCutout;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowInsets;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Emoji text helpers, night mode, insets, the spinner listener and saved states.
@RunWith(RobolectricTestRunner.class)
public class UiStateTest {
    final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Collects strings from callbacks; tests compare it with an exact list, so an extra, missing
     * or reordered callback fails the assertion.
     */
    final List<String> log = new ArrayList<>();

    @Test
    public void emojiProcessingOnAndOff() {
        TextView view = new TextView(ctx);
        SingleLineTransformationMethod original = SingleLineTransformationMethod.getInstance();
        view.setTransformationMethod(original);
        InputFilter other = new InputFilter.LengthFilter(5);
        view.setFilters(new InputFilter[] {other});
        // The helper wraps the view's current transformation method and appends its own filter;
        // the assertions below check both by identity.
        TextViewPasswordHelper helper = new TextViewPasswordHelper(view);
        helper.setEnabled(true);
        TransformationWrapper wrapper = (TransformationWrapper) view.getTransformationMethod();
        assertSame(original, wrapper.wrapped);
        // A second enable keeps the same wrapper instead of wrapping the wrapper.
        helper.setEnabled(true);
        assertSame(wrapper, view.getTransformationMethod());
        InputFilter[] on = view.getFilters();
        // The helper's filter goes after the existing ones, so the LengthFilter stays first.
        assertArrayEquals(new InputFilter[] {other, helper.filter}, on);
        // When the helper's filter is already present, getFilters hands back the same array
        // instance rather than a new one.
        assertSame(on, helper.getFilters(on));
        // Places the helper's filter and a separate EmojiFilter around the length filter, so
        // disabling is shown to strip both, leaving only the LengthFilter.
        view.setFilters(new InputFilter[] {helper.filter, other, new EmojiFilter(view)});
        helper.setEnabled(false);
        // Disabling unwraps back to the original single-line method.
        assertSame(original, view.getTransformationMethod());
        InputFilter[] off = view.getFilters();
        assertArrayEquals(new InputFilter[] {other}, off);
        // With nothing to remove, getFilters again returns the array it was given.
        assertSame(off, helper.getFilters(off));
        // Sets the flag directly, bypassing setEnabled, so setAllCaps is exercised on its own.
        helper.enabled = true;
        view.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // With a password transformation installed, setAllCaps leaves it unwrapped.
        helper.setAllCaps(true);
        assertSame(PasswordTransformationMethod.getInstance(), view.getTransformationMethod());
        view.setTransformationMethod(original);
        // With a non-password method, setAllCaps wraps it again.
        helper.setAllCaps(true);
        assertTrue(view.getTransformationMethod() instanceof TransformationWrapper);
    }

    /**
     * Builds "aXYb" with an AtomicSpan over offsets 1 to 3, the "XY", and a collapsed cursor at
     * the given offset.
     */
    Editable emojiText(int cursor) {
        SpannableStringBuilder text = new SpannableStringBuilder("aXYb");
        text.setSpan(new AtomicSpan(), 1, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Selection.setSelection(text, cursor);
        return text;
    }

    @Test
    public void deleteKeyRemovesAWholeEmoji() {
        // The delegate logs each key it receives and claims only key 67, so the log shows which
        // presses were passed on.
        DelegatingKeyListener keys = new DelegatingKeyListener(new TextKeyListener(TextKeyListener.Capitalize.NONE, false) {
            public boolean onKeyDown(View v, Editable e, int k, KeyEvent ev) { log.add("down " + k); return k == 67; }
        });
        View view = new View(ctx);
        Editable back = emojiText(3);
        // Cursor 3 sits just after the span, so delete removes the whole "XY" and leaves "ab"
        // without reaching the delegate.
        assertTrue(keys.onKeyDown(view, back, 67, new KeyEvent(0, 67)));
        assertEquals("ab", back.toString());
        Editable forward = emojiText(1);
        // Forward delete with the cursor at 1, just before the span, also removes the whole span.
        assertTrue(keys.onKeyDown(view, forward, 112, new KeyEvent(0, 112)));
        assertEquals("ab", forward.toString());
        Editable plain = emojiText(4);
        // Cursor 4 is past "b", away from the span, so the press goes to the delegate, which
        // returns true but edits nothing.
        assertTrue(keys.onKeyDown(view, plain, 67, new KeyEvent(0, 67)));
        // Forward delete at 3 faces the plain "b", so it is delegated as well and the delegate's
        // false comes back.
        assertFalse(keys.onKeyDown(view, emojiText(3), 112, new KeyEvent(0, 112)));
        assertEquals("aXYb", plain.toString());
        // Only the two delegated presses appear; deletions of a span never reach the delegate.
        assertEquals(List.of("down 67", "down 112"), log);
    }

    @Test
    public void modifiedDeleteIsLeftToTheDelegate() {
        // Delete with Alt held, a modified key that the listener passes to the delegate unchanged.
        KeyEvent altDel = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, 67, 0, KeyEvent.META_ALT_ON);
        View view = new View(ctx);
        Editable alone = emojiText(3);
        Editable both = emojiText(3);
        // The bare platform listener on its own copy gives the reference result.
        TextKeyListener.getInstance().onKeyDown(view, alone, 67, altDel);
        new DelegatingKeyListener(TextKeyListener.getInstance()).onKeyDown(view, both, 67, altDel);
        // Alt-delete at cursor 3 removed one character, "Y", not the whole span.
        assertEquals("aXb", both.toString());
        assertEquals(alone.toString(), both.toString());
    }

    @Test
    public void batteryNightModeFiltersAndRefreshes() {
        // The callback logs its two boolean flags joined, so "truetrue" means both were true.
        IdleStateMonitor battery = new IdleStateMonitor((recreate, notify) -> log.add("apply " + recreate + notify), ctx);
        // the power service name is hidden (""): no PowerManager, so getNightMode() fails by design
        assertNull(battery.source);
        IntentFilter filter = battery.createIntentFilter();
        // This source registers exactly one action.
        assertEquals(1, filter.countActions());
        assertEquals("", filter.getAction(0));
        // refresh calls the callback once, with both flags true.
        battery.refresh();
        assertEquals(List.of("apply truetrue"), log);
    }

    /**
     * Builds a monitor over a RetryAction whose cached TimedState holds an expiry time and a night
     * flag, so getNightMode can either use the cache or recompute.
     */
    IdleStateMonitor twilight(long expiresAt, boolean value) {
        RetryAction action = new RetryAction();
        TimedState state = new TimedState();
        state.expiresAt = expiresAt;
        state.value = value;
        action.state = state;
        action.context = ctx;
        action.locationManager = ctx.getSystemService(LocationManager.class);
        return new IdleStateMonitor((recreate, notify) -> log.add("apply"), action);
    }

    @Test
    public void twilightNightMode() {
        // An expiry a minute ahead keeps the cache valid, so the cached value decides: true gives
        // mode 2, false gives mode 1.
        long later = System.currentTimeMillis() + 60_000;
        assertEquals(2, twilight(later, true).getNightMode());
        assertEquals(1, twilight(later, false).getNightMode());
        // expired, no location permission: fixed hours 22:00-06:00, cache untouched
        IdleStateMonitor expired = twilight(0, true);
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // The expected mode is derived from the current hour so the test passes at any time of
        // day; at 23:00 it expects 2, at 12:00 it expects 1.
        assertEquals(hour < 6 || hour >= 22 ? 2 : 1, expired.getNightMode());
        assertEquals(0, ((TimedState) ((RetryAction) expired.source).state).expiresAt);
        assertEquals(1, expired.createIntentFilter().countActions());
        // refresh calls the callback once.
        expired.refresh();
        assertEquals(List.of("apply"), log);
    }

    @Test
    public void twilightFromALocationCachesUntilTheNextSwitch() {
        // the permission and provider names are hidden (""): grant and fill those to reach the location branch
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        LocationManager lm = ctx.getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled("", true);
        Location here = new Location("");
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(here);
        // Expiry 0 forces a fresh computation, now from the simulated location.
        IdleStateMonitor monitor = twilight(0, false);
        long now = System.currentTimeMillis();
        int mode = monitor.getNightMode();
        // Recomputes with the shared SunTimesCalculator at the same time and at latitude and
        // longitude 0, the defaults of a new Location; status 1 maps to mode 2.
        SunTimesCalculator.instance.update(now, 0, 0);
        assertEquals(SunTimesCalculator.instance.status == 1 ? 2 : 1, mode);
        TimedState cached = (TimedState) ((RetryAction) monitor.source).state;
        assertEquals(mode == 2, cached.value);
        // The new expiry lies after now and at most 86,460,000 ms later, one day of 86,400,000 ms
        // plus one minute.
        assertTrue(cached.expiresAt > now && cached.expiresAt <= now + 86_460_000L);
    }

    @Test
    public void cutoutInsets() {
        // A cutout with a 50 px top safe inset and one top bounding rect 10 px wide and 50 px
        // tall.
        DisplayCutout cutout = new DisplayCutout(Insets.of(0, 50, 0, 0), null, new Rect(0, 0, 10, 50), null, null);
        WindowInsets withCutout = new WindowInsets.Builder().setDisplayCutout(cutout).build();
        DisplayCutoutInsets insets = new DisplayCutoutInsets(null, withCutout);
        assertEquals(cutout, insets.getDisplayCutout().cutout);
        // Consuming returns a wrapper whose platform insets and its own view both report no
        // cutout.
        WindowInsetsWrapper consumed = insets.consumeDisplayCutout();
        assertNull(consumed.impl.platformInsets.getDisplayCutout());
        assertNull(consumed.impl.getDisplayCutout());
        DisplayCutoutInsets same = new DisplayCutoutInsets(null, withCutout);
        // Two wrappers of the same platform insets are equal, and the hash is the platform insets'
        // hash.
        assertEquals(insets, same);
        assertEquals(withCutout.hashCode(), insets.hashCode());
        // visibleState takes part in equals, so a different value breaks equality.
        same.visibleState = 1;
        assertNotEquals(insets, same);
        // A WindowInsetsBase over the same insets is still unequal, so equals compares more than
        // the wrapped insets.
        assertNotEquals(insets, new WindowInsetsBase(null, withCutout));
    }

    @Test
    public void insetsByType() {
        Insets bar = Insets.of(0, 24, 0, 0);
        WindowInsets platform = new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.statusBars(), bar)
                .setInsetsIgnoringVisibility(WindowInsets.Type.statusBars(), bar)
                .setVisible(WindowInsets.Type.statusBars(), true).build();
        // Wrapping with a null view yields a holder whose impl is a RootWindowInsets.
        RootWindowInsets insets = (RootWindowInsets) InsetsHolder.wrap(platform, null).impl;
        // Type 1 reads the status-bar values here: top 24, same ignoring visibility, and visible;
        // type 2 is compared with navigationBars.
        assertEquals(24, insets.getInsets(1).top);
        assertEquals(bar, insets.getInsetsIgnoringVisibility(1).getInsets());
        assertTrue(insets.isVisible(1));
        assertEquals(platform.isVisible(WindowInsets.Type.navigationBars()), insets.isVisible(2));
        // The shared CONSUMED holder wraps the platform's CONSUMED instance.
        assertSame(WindowInsets.CONSUMED, RootWindowInsets.CONSUMED.impl.platformInsets);
    }

    @Test
    public void builderSetsInsetsOfOneType() {
        SessionRecorder recorder = new SessionRecorder();
        // A fresh recorder's builder starts empty; type 1 sets its status-bar insets.
        recorder.onInsetsChanged(1, new InsetValues(0, 24, 0, 0));
        WindowInsets built = recorder.insetsTarget.build();
        assertEquals(Insets.of(0, 24, 0, 0), built.getInsets(WindowInsets.Type.statusBars()));
        // A recorder seeded from existing insets keeps their status-bar top of 24 while type 2
        // adds a bottom of 48, and both survive the build.
        SessionRecorder next = new SessionRecorder(InsetsHolder.wrap(built, null));
        next.onInsetsChanged(2, new InsetValues(0, 0, 0, 48));
        WindowInsets both = next.insetsTarget.build();
        assertEquals(24, both.getInsets(WindowInsets.Type.statusBars()).top);
        assertEquals(48, both.getInsets(WindowInsets.Type.navigationBars()).bottom);
    }

    @Test
    public void spinnerRepeatAndStart() {
        ProgressSpinner spinner = new ProgressSpinner();
        SpinnerRing ring = new SpinnerRing();
        ring.colors = new int[] {1, 2, 3};
        // Three colors and index 2, the last, so the next advance wraps to 0.
        ring.setColorIndex(2);
        ring.showArrow = true;
        RingAnimatorListener listener = new RingAnimatorListener(spinner, ring);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        // A repeat copies the current trims and rotation into the starting values, wraps the color
        // index from 2 to 0 and counts one rotation.
        listener.onAnimationRepeat(animator);
        assertEquals(ring.startTrim, ring.startingStartTrim, 0f);
        assertEquals(ring.endTrim, ring.startingEndTrim, 0f);
        assertEquals(ring.rotation, ring.startingRotation, 0f);
        assertEquals(0, ring.colorIndex);
        assertEquals(1f, spinner.rotationCount, 0f);
        // With finishing set, a repeat clears the flag, restarts the animator with a 1332 ms
        // duration, hides the arrow and leaves the rotation count at 1.
        spinner.finishing = true;
        listener.onAnimationRepeat(animator);
        assertFalse(spinner.finishing);
        assertEquals(1332L, animator.getDuration());
        assertTrue(animator.isStarted());
        assertFalse(ring.showArrow);
        assertEquals(1f, spinner.rotationCount, 0f);
        // Start resets the rotation count to 0.
        listener.onAnimationStart(animator);
        assertEquals(0f, spinner.rotationCount, 0f);
        // Stops the animator the repeat restarted so it does not keep running after the test.
        animator.cancel();
    }

    @Test
    public void intSavedStateRoundTrip() {
        // The super state is a Rect; the extra int goes after it in the parcel.
        IntSavedState state = new IntSavedState(new Rect(1, 2, 3, 4));
        state.value = 7;
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so it is rewound before reading.
        parcel.setDataPosition(0);
        IntSavedState back = IntSavedState.CREATOR.createFromParcel(parcel);
        assertEquals(7, back.value);
        assertEquals(state.getSuperState(), back.getSuperState());
        // toString is the identity hash in hex followed by the value, here ending in "7".
        assertEquals(Integer.toHexString(System.identityHashCode(back)) + "7", back.toString());
        parcel.recycle();
    }

    /**
     * Minimal subclass that exposes both ParcelableWrapper constructors to the tests.
     */
    static class Wrapped extends ParcelableWrapper {
        Wrapped(Parcelable p) { super(p); }
        Wrapped(Parcel p, ClassLoader loader) { super(p, loader); }
    }

    @Test
    public void viewSavedStateBase() {
        Rect inner = new Rect(1, 2, 3, 4);
        assertSame(inner, new Wrapped(inner).parcelable);
        // Wrapping NULL_PARCELABLE stores null, while a real null is refused with
        // NullPointerException.
        assertNull(new Wrapped(ParcelableWrapper.NULL_PARCELABLE).parcelable);
        assertThrows(NullPointerException.class, () -> new Wrapped((Parcelable) null));
        Parcel parcel = Parcel.obtain();
        // Two wrappers written back to back: the first reads back as an equal Rect with the Rect
        // class loader, the second, holding null, reads back as NULL_PARCELABLE.
        new Wrapped(inner).writeToParcel(parcel, 0);
        new Wrapped(ParcelableWrapper.NULL_PARCELABLE).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(inner, new Wrapped(parcel, Rect.class.getClassLoader()).parcelable);
        assertSame(ParcelableWrapper.NULL_PARCELABLE, new Wrapped(parcel, null).parcelable);
        parcel.setDataPosition(0);
        // Overwrites the start with a null parcelable; CREATOR maps that null to the
        // NULL_PARCELABLE singleton.
        parcel.writeParcelable(null, 0);
        parcel.setDataPosition(0);
        assertSame(ParcelableWrapper.NULL_PARCELABLE, ParcelableWrapper.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }
}
