/*
 * Robolectric tests for a WindowDecorActionBar built over an activity's decor layout, its action
 * modes and key shortcuts, plus menu dialog, popup, expand-listener, layout-param and
 * back-invocation helpers. Most tests inflate the layout through bar(), optionally run the main
 * looper so views get measured, then drive the bar and check views and fields. Animations advance
 * only when idle() moves the paused main looper forward by a given number of milliseconds.
 * Callbacks from action modes, menus and dispatchers append to a shared log whose order each test
 * asserts.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.ActionMode;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.ActionBarOverlayLayout;
import androidx.appcompat.widget.Toolbar;
import com.xitu.app.R;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowListPopupWindow;

// The action bar over the decor layout (res/layout/decor_action_bar), menus, back helpers.
@RunWith(RobolectricTestRunner.class)
public class UiTest {
    /**
     * One activity is set up per test instance; bar() replaces its content view each time.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final List<String> log = new ArrayList<>();

    WindowDecorActionBar bar(boolean layout) {
        activity.setContentView(R.layout.decor_action_bar);
        // Running pending looper work measures and lays out the views, which the animation tests
        // need for a nonzero height.
        if (layout) idle(0);
        return new WindowDecorActionBar(activity, false);
    }

    /**
     * Runs main-looper tasks due within the given span, advancing the paused clock; 0 runs only
     * what is already due.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * The callback adds two items with shortcuts c and v and returns accept from create, so accept
     * false makes starting the mode return null; it is wrapped in a Dispatcher over the activity.
     */
    ModeCallback mode(boolean accept) {
        ModeCallback cb = new ModeCallback();
        cb.wrapped = new Dispatcher(activity, new ActionMode.Callback() {
            public boolean onCreateActionMode(ActionMode m, Menu menu) {
                log.add("create");
                menu.add(0, 1, 0, "Copy").setAlphabeticShortcut('c');
                menu.add(0, 2, 0, "Paste").setAlphabeticShortcut('v');
                return accept;
            }
            public boolean onPrepareActionMode(ActionMode m, Menu menu) { log.add("prepare"); return true; }
            public boolean onActionItemClicked(ActionMode m, MenuItem i) { log.add("click " + i.getTitle()); return true; }
            public void onDestroyActionMode(ActionMode m) { log.add("destroy"); }
        });
        return cb;
    }

    @Test
    public void hideAndShowWithoutAnimation() {
        WindowDecorActionBar bar = bar(false);
        // Without layout and with animations off, hide and show switch the container's visibility
        // at once.
        bar.hide();
        assertFalse(bar.isShowing());
        assertEquals(View.GONE, bar.containerView.getVisibility());
        bar.hide();
        // A repeated hide still lets show restore full visibility and alpha 1.
        bar.show();
        assertTrue(bar.isShowing());
        assertEquals(View.VISIBLE, bar.containerView.getVisibility());
        assertEquals(1f, bar.containerView.getAlpha(), 0f);
    }

    @Test
    public void hideAndShowAnimateAsOneGroup() {
        WindowDecorActionBar bar = bar(true);
        int h = bar.containerView.getHeight();
        assertTrue(h > 0);
        // After layout the container has a height, and with animations enabled hide starts a group
        // read here through its fields: isolateHandle 250, an AccelerateInterpolator in
        // assetManager and two entries in jni.
        bar.setAnimationsEnabled(true);
        bar.hide();
        DartExecutor group = bar.currentAnimation;
        assertEquals(250L, group.isolateHandle);
        assertTrue(group.assetManager instanceof AccelerateInterpolator);
        assertEquals(2, ((ArrayList) group.jni).size());
        assertTrue(group.executing && bar.containerView.transitioning);
        // 300 ms is past the 250 set on the group, so the hide has finished: container gone and
        // the current animation cleared.
        idle(300);
        assertEquals(View.GONE, bar.containerView.getVisibility());
        assertNull(bar.currentAnimation);
        bar.show();
        // show starts one full height above, at -h, and slides down with a decelerating group.
        assertEquals(-h, bar.containerView.getTranslationY(), 0f);
        assertTrue(bar.currentAnimation.assetManager instanceof DecelerateInterpolator);
        idle(300);
        assertEquals(0f, bar.containerView.getTranslationY(), 0f);
        assertNull(bar.currentAnimation);
        // the overlay's hide offset reaching the height hides the bar
        bar.containerView.setTranslationY(-h);
        assertFalse(bar.isShowing());
        bar.containerView.setTranslationY(0);
        bar.hide();
        group = bar.currentAnimation;
        // Turning animations off mid-hide stops the running group and leaves the bar in its end
        // state, gone.
        bar.setAnimationsEnabled(false);
        assertFalse(group.executing);
        assertEquals(View.GONE, bar.containerView.getVisibility());
    }

    @Test
    public void decorWithoutAToolbarIsRefused() {
        // Without the decor layout as content, construction throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new WindowDecorActionBar(activity, false));
    }

    @Test
    public void titleAndDisplayOptions() {
        WindowDecorActionBar bar = bar(false);
        ToolbarDecor decor = (ToolbarDecor) bar.decorToolbar;
        bar.setDisplayHomeAsUpEnabled(true);
        bar.setDisplayHomeAsUpEnabled(false);
        assertEquals(4, bar.getDisplayOptions());
        // Options 12 are bits 8 and 4; hiding the title clears bit 8 and leaves 4.
        decor.displayOptions = 12;
        bar.setDisplayShowTitleEnabled(false);
        assertEquals(4, decor.displayOptions);
        bar.setDisplayShowTitleEnabled(true);
        // setTitleIfUnset applies "U" while no window title is set; after setWindowTitle("T") the
        // later "V" is ignored.
        bar.setTitleIfUnset("U");
        assertEquals("U", decor.toolbar.title);
        bar.setWindowTitle("T");
        bar.setTitleIfUnset("V");
        assertEquals("T", decor.toolbar.title);
        assertSame(activity, bar.getThemedContext());
        decor.toolbar.setCollapsible(true);
        // A configuration change leaves the toolbar not collapsible.
        bar.onConfigurationChanged();
        assertFalse(decor.toolbar.collapsible);
        // With no expanded item nothing collapses; with an expanded MenuHolder the call collapses
        // it and reports true.
        assertFalse(bar.collapseActionView());
        decor.toolbar.V = new ToolbarMenu();
        decor.toolbar.V.expandedItem = new MenuHolder();
        decor.toolbar.V.expandedItem.actionViewExpanded = true;
        assertTrue(bar.collapseActionView());
        assertFalse(decor.toolbar.V.expandedItem.actionViewExpanded);
    }

    @Test
    public void actionModeAndItsShortcuts() {
        WindowDecorActionBar bar = bar(false);
        Toolbar toolbar = ((ToolbarDecor) bar.decorToolbar).toolbar;
        KeyEvent ev = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A);
        // No action mode is running yet, so the shortcut is not handled.
        assertFalse(bar.onKeyShortcut(KeyEvent.KEYCODE_A, ev));
        // Starting a mode records it on the bar and the context view, marks the overlay as showing
        // for it, hides the toolbar and shows the context bar; without layout these switch at
        // once.
        ActionModeImpl mode = (ActionModeImpl) bar.startActionMode(mode(true));
        assertSame(mode, bar.actionMode);
        assertSame(mode, bar.contextView.mode);
        assertTrue(bar.overlayLayout.showingForActionMode);
        assertEquals(View.INVISIBLE, toolbar.getVisibility());
        assertEquals(View.VISIBLE, bar.contextView.getVisibility());
        // Replaces the mode's menu with one that handles only key A with flags 0, to check the
        // flags and the qwerty mode set before dispatch.
        mode.menu = new MenuImpl() {
            public boolean performShortcut(int k, KeyEvent e, int flags) { return k == KeyEvent.KEYCODE_A && flags == 0; }
        };
        assertTrue(bar.onKeyShortcut(KeyEvent.KEYCODE_A, ev));
        // qwertyMode is expected true unless the event's device has a numeric keyboard.
        boolean numeric = KeyCharacterMap.load(ev.getDeviceId()).getKeyboardType() == KeyCharacterMap.NUMERIC;
        assertEquals(!numeric, mode.menu.qwertyMode);
        // Each new start destroys the previous mode; when create returns false no mode is returned
        // and no prepare follows, so the log ends with a lone create.
        assertNotNull(bar.startActionMode(mode(true)));
        assertNull(bar.startActionMode(mode(false)));
        assertEquals(List.of("create", "prepare", "destroy", "create", "prepare", "destroy", "create"), log);
    }

    @Test
    public void actionModeMenuKeepsItsItemsAndRunsTheirShortcuts() {
        WindowDecorActionBar bar = bar(false);
        MenuImpl menu = ((ActionModeImpl) bar.startActionMode(mode(true))).menu;
        // The mode's menu keeps both items in order; key C matches Copy's alphabetic shortcut and
        // clicks it, while X matches nothing.
        assertEquals(2, menu.size());
        assertEquals("Copy", menu.findItem(1).getTitle());
        assertEquals("Paste", menu.findItem(2).getTitle());
        assertTrue(bar.onKeyShortcut(KeyEvent.KEYCODE_C, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_C)));
        assertFalse(bar.onKeyShortcut(KeyEvent.KEYCODE_X, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X)));
        assertEquals(List.of("create", "prepare", "click Copy"), log);
    }

    @Test
    public void actionModeFadesWhenLaidOut() {
        WindowDecorActionBar bar = bar(true);
        Toolbar toolbar = ((ToolbarDecor) bar.decorToolbar).toolbar;
        bar.startActionMode(mode(true));
        // With a laid-out bar the switch animates: toolbar over 100 ms, context bar over 200 ms
        // after a 100 ms delay.
        assertEquals(100L, toolbar.animate().getDuration());
        assertEquals(200L, bar.contextView.animate().getDuration());
        assertEquals(100L, bar.contextView.animate().getStartDelay());
        // 400 ms covers the 100 ms delay plus 200 ms, so both animations have ended with the
        // context bar fully opaque.
        idle(400);
        assertEquals(View.INVISIBLE, toolbar.getVisibility());
        assertEquals(View.VISIBLE, bar.contextView.getVisibility());
        assertEquals(1f, bar.contextView.getAlpha(), 0f);
    }

    @Test
    public void contextBarVisibilityAnimation() {
        ActionBarContextView view = bar(true).contextView;
        view.setVisibility(View.VISIBLE);
        view.i(50L, View.GONE);
        assertNotNull(view.o);
        idle(100);
        assertEquals(View.GONE, view.getVisibility());
        assertNull(view.o);
        // restore makes the view visible again, and suspend then finish keeps it visible.
        ActionBarCloser closer = new ActionBarCloser();
        closer.view = view;
        closer.savedVisibility = View.INVISIBLE;
        closer.restore();
        assertEquals(View.VISIBLE, view.getVisibility());
        closer.suspend();
        closer.finish();
        assertEquals(View.VISIBLE, view.getVisibility());
    }

    @Test
    public void overlaySlidesTheTopBar() {
        ActionBarOverlayLayout layout = bar(true).overlayLayout;
        int h = layout.m.getHeight();
        // ActionBarOverlayAnimator with 1 slides the top bar up by its height; with 0 it slides
        // back to 0, after which F is null.
        new ActionBarOverlayAnimator(layout, 1).run();
        assertNotNull(layout.F);
        // 1000 ms is enough for either slide to end.
        idle(1000);
        assertEquals(-h, layout.m.getTranslationY(), 0f);
        new ActionBarOverlayAnimator(layout, 0).run();
        idle(1000);
        assertEquals(0f, layout.m.getTranslationY(), 0f);
        assertNull(layout.F);
    }

    @Test
    public void menuDialogKeysClicksAndDismiss() {
        MenuDialogHelper helper = new MenuDialogHelper();
        // Stub menu that logs closes and item actions, handles shortcut A only and builds items by
        // id.
        helper.menu = new ViewController() {
            public void close(boolean all) { log.add("close " + all); }
            public boolean performShortcut(int k, KeyEvent e, int f) { return k == KeyEvent.KEYCODE_A; }
            public boolean performItemAction(Object i, Object p, int f) { log.add("item " + ((MenuItem) i).getItemId()); return true; }
            public MenuItem getItem(int i) { return new RoboMenuItem(i); }
        };
        helper.dialog = new AlertDialog.Builder(activity).create();
        helper.dialog.show();
        idle(0);
        // The presenter's callback logs whether it got the helper's menu and the closeAll flag.
        helper.listPresenter = new TouchTracker();
        helper.listPresenter.menu = helper.menu;
        helper.listPresenter.callback = new MenuPresenter() {
            public void onCloseMenu(ViewController m, boolean all) { log.add("closed " + (m == helper.menu) + all); }
            public boolean onOpenSubMenu(ViewController m) { return true; }
        };
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Back on key down is consumed while the dialog stays open; the back key up at the end
        // closes it.
        assertTrue(helper.onKey(helper.dialog, KeyEvent.KEYCODE_BACK, down));
        assertTrue(helper.onKey(helper.dialog, KeyEvent.KEYCODE_A, new KeyEvent(0, KeyEvent.KEYCODE_A)));
        assertFalse(helper.onKey(helper.dialog, KeyEvent.KEYCODE_B, new KeyEvent(0, KeyEvent.KEYCODE_B)));
        // Clicking position 5 performs the action of the item built for id 5.
        helper.onClick(helper.dialog, 5);
        // Closing some other menu neither logs nor dismisses the dialog.
        helper.onCloseMenu(new ViewController(), false);
        assertTrue(helper.dialog.isShowing());
        assertFalse(helper.onOpenSubMenu(helper.menu));
        assertTrue(helper.onKey(helper.dialog, KeyEvent.KEYCODE_BACK, KeyEvent.changeAction(down, KeyEvent.ACTION_UP)));
        assertFalse(helper.dialog.isShowing());
        // The back-up close and the dismissal together log "close true" and the callback's "closed
        // truetrue".
        helper.onDismiss(helper.dialog);
        assertEquals(List.of("item 5", "close true", "closed truetrue"), log);
    }

    @Test
    public void shownPopupListsTheTitlesAndRunsAClickedItem() {
        View anchor = bar(true).containerView;
        ViewController menu = new ViewController();
        menu.add("Copy");
        menu.add("Paste").setOnMenuItemClickListener(i -> log.add("run " + i.getTitle()));
        PopupMenuHelper helper = new PopupMenuHelper(activity, menu, anchor, false, 0, 0);
        // getPopup() stops on the hidden window-manager name: the popup it would make and configure
        helper.popup = new StandardPopup(activity, menu, anchor, 0, false);
        // Routes the popup's dismissal through the helper so it can clear popup and call
        // dismissListener.
        helper.popup.setOnDismissListener(helper.internalDismissListener);
        helper.dismissListener = () -> log.add("dismissed");
        // showAt places the popup at horizontal offset 7.
        helper.showAt(7, 3, true, false);
        ListPopupWindow window = ShadowListPopupWindow.getLatestListPopupWindow();
        assertTrue(helper.isShowing() && window.isShowing());
        assertEquals(7, window.getHorizontalOffset());
        ListView list = window.getListView();
        assertEquals(List.of("Copy", "Paste"), List.of(list.getAdapter().getItem(0), list.getAdapter().getItem(1)));
        // Clicking position 1 runs Paste's click listener, dismisses the window, clears
        // helper.popup and calls the outer dismiss listener.
        list.performItemClick(null, 1, 1);
        assertFalse(window.isShowing());
        assertNull(helper.popup);
        assertEquals(List.of("run Paste", "dismissed"), log);
    }

    @Test
    public void expandAndCollapsePassTheMappedItem() {
        MenuItem compat = new RoboMenuItem(2);
        // Item id 1 maps to compat and other ids to null; the inner listener accepts only compat
        // on expand and rejects it on collapse, so true then false shows the mapped item was
        // passed both times.
        MenuItemExpandWrapper w = new MenuItemExpandWrapper(i -> i.getItemId() == 1 ? compat : null,
                new MenuItem.OnActionExpandListener() {
                    public boolean onMenuItemActionExpand(MenuItem i) { return i == compat; }
                    public boolean onMenuItemActionCollapse(MenuItem i) { return i != compat; }
                });
        assertTrue(w.onMenuItemActionExpand(new RoboMenuItem(1)));
        assertFalse(w.onMenuItemActionCollapse(new RoboMenuItem(1)));
    }

    @Test
    public void menuLayoutParamsFromXml() {
        // Width 30px and height wrap_content, which reads back as -2, WRAP_CONTENT; the copy
        // constructor keeps the width.
        MarginParams p = new MarginParams(activity, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.layout_width, "30px")
                .addAttribute(android.R.attr.layout_height, "wrap_content").build());
        assertEquals(30, new MarginParams(p).width);
        assertEquals(-2, p.height);
    }

    @Test
    public void backInvokedHelpers() {
        // A view not attached to a window has no dispatcher, while the decor view does.
        assertNull(BackInvokeCompat.getBackDispatcher(new View(activity)));
        assertNotNull(BackInvokeCompat.getBackDispatcher(activity.getWindow().getDecorView()));
        int[] runs = {0};
        // The callback runs the Runnable once per invocation; a null Runnable throws at creation.
        OnBackInvokedCallback cb = BackInvokeCompat.createCallback(() -> runs[0]++);
        cb.onBackInvoked();
        assertEquals(1, runs[0]);
        assertThrows(NullPointerException.class, () -> BackInvokeCompat.createCallback(null));
        OnBackInvokedDispatcher d = new OnBackInvokedDispatcher() {
            public void registerOnBackInvokedCallback(int p, OnBackInvokedCallback c) { log.add(p + " " + (c == cb)); }
            public void unregisterOnBackInvokedCallback(OnBackInvokedCallback c) { log.add("removed " + (c == cb)); }
        };
        // Registration uses priority 1000000, OnBackInvokedDispatcher.PRIORITY_OVERLAY, and
        // unregistering passes the same callback back.
        BackInvokeCompat.registerCallback(d, cb);
        BackInvokeCompat.unregisterCallback(d, cb);
        assertEquals(List.of("1000000 true", "removed true"), log);
    }
}
