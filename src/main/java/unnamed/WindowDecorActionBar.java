/*
 * Implements an action bar on top of a window's decor view: it finds the overlay layout, toolbar
 * wrapper, action-mode context bar and container, then drives title and display options through
 * the toolbar wrapper and shows or hides the bar, optionally animated. Visibility is derived in
 * updateVisibility from the hidden, pinned and inActionMode flags, and each transition stops the
 * animator set kept in currentAnimation before anything new starts. startActionMode builds an
 * action mode, lets its callback fill the menu and, on success, switches from toolbar to context
 * bar through animateToMode. setupDecorView runs from either constructor and must succeed, since
 * nearly every other method dereferences the views it stores.
 */
package unnamed;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.ActionBarContainer;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.ActionBarOverlayLayout;
import androidx.appcompat.widget.Toolbar;

import apkmanager.stringen.v1.Habb89b46;

import com.xitu.app.R;

import java.util.ArrayList;

public final class WindowDecorActionBar extends ActionBarBase implements ActionBarVisibilityListener {
    /**
     * Shared by all instances: the decelerate curve eases the bar in when it is shown, and the
     * accelerate curve is used when it slides out.
     */
    public static final DecelerateInterpolator decelerateInterpolator;
    public static final AccelerateInterpolator accelerateInterpolator;

    public final ArrayList tabList = new ArrayList();

    /**
     * Any nonzero value makes updateVisibility apply show and hide instantly, without animation.
     */
    public int navigationMode = 0;
    public Context context;
    public Context themedContext;
    public ActionBarOverlayLayout overlayLayout;
    public ActionBarContainer containerView;
    public DecorToolbar decorToolbar;
    public ActionBarContextView contextView;

    /**
     * When true and contentView is set, the content view slides by the same offset as the bar.
     */
    public boolean animateContent = true;
    /**
     * Visibility last applied; updateVisibility compares it with the desired state and acts only
     * on a change.
     */
    public boolean visible = true;
    /**
     * Animator set currently running for show or hide; stopped before a new one starts and when
     * animations are disabled.
     */
    public DartExecutor currentAnimation;

    /**
     * Completion callbacks, run directly when no animation plays or installed as the set's
     * messenger so they run when it ends.
     */
    public final AnimationEndListener hideListener = new AnimationEndListener(this, 0);

    public final AnimationEndListener showListener = new AnimationEndListener(this, 1);

    public final WebViewWrapper animatorUpdater = new WebViewWrapper(11, this);

    /**
     * Together with the animate argument of updateVisibility, decides whether show and hide are
     * animated; false for both means instant changes.
     */
    public boolean allowAnimation;
    public boolean overlayMode;
    /**
     * While true, the bar is kept visible even if hidden or pinned is set.
     */
    public boolean inActionMode;
    public ActionModeImpl actionMode;

    public ModeCallback stashedActionModeCallback;
    public ActionModeImpl stashedActionMode;
    /**
     * Counts as a hide request in updateVisibility, just like hidden.
     */
    public boolean pinned;
    public boolean navigationVisible;
    public boolean hidden;
    /**
     * Once true, setDisplayHomeAsUpEnabled ignores further calls; setupDecorView sets it when the
     * toolbar already shows home-as-up.
     */
    public boolean homeAsUpSet;
    /**
     * Set only for non-embedded activity bars; when null, visibility changes move the bar alone.
     */
    public View contentView;

    public WindowDecorActionBar(Activity activity, boolean embedded) {
        new ArrayList<>();
        View decorView = activity.getWindow().getDecorView();
        setupDecorView(decorView);
        // An embedded bar leaves contentView null, so the activity content never shifts with it.
        if (!embedded) {
            contentView = decorView.findViewById(android.R.id.content);
        }
    }

    /**
     * A dialog bar never records a content view.
     */
    public WindowDecorActionBar(Dialog dialog) {
        new ArrayList<>();
        setupDecorView(dialog.getWindow().getDecorView());
    }

    @Override
    public final boolean collapseActionView() {
        // Returns true only when the toolbar menu has an expanded item, which is collapsed; with
        // no toolbar, menu or expanded item it returns false.
        DecorToolbar toolbar = decorToolbar;
        if (toolbar != null) {
            ToolbarMenu menu = ((ToolbarDecor) toolbar).toolbar.V;
            if (menu != null && menu.expandedItem != null) {
                MenuHolder item = (((ToolbarDecor) toolbar).toolbar.V == null ? null : ((ToolbarDecor) toolbar).toolbar.V.expandedItem);
                if (item != null) {
                    item.collapseActionView();
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setContentScrollState(boolean newState) {
        // Only a change of state is recorded.
        if (newState != navigationVisible) {
            navigationVisible = newState;
            if (tabList.size() > 0) {
                tabList.get(0).getClass();
                ChannelCallbacks.throwClassCast();
            }
        }
    }

    @Override
    public final int getDisplayOptions() {
        // Assumes decorToolbar is a ToolbarDecor; any other DecorToolbar fails with
        // ClassCastException here and in the setters below.
        return ((ToolbarDecor) decorToolbar).displayOptions;
    }

    @Override
    public final Context getThemedContext() {
        // Resolved once and cached: a nonzero actionBarWidgetTheme resource wraps the context in
        // that theme, while a zero id means the plain context is used.
        if (themedContext == null) {
            TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.actionBarWidgetTheme, typedValue, true);
            int themeId = typedValue.resourceId;
            if (themeId != 0) {
                themedContext = new ContextThemeWrapper(context, themeId);
            } else {
                themedContext = context;
            }
        }
        return themedContext;
    }

    @Override
    public final void hide() {
        // Repeated calls do nothing, and the bar still stays visible while an action mode is
        // active.
        if (!hidden) {
            hidden = true;
            updateVisibility(false);
        }
    }

    @Override
    public final boolean isShowing() {
        // Showing means visible and not scrolled fully off: with a 56 px container, a hide offset
        // of 20 still counts as showing and 56 does not; a height of 0 always counts as showing.
        int height = containerView.getHeight();
        return visible
                && (height == 0
                        || overlayLayout.getActionBarHideOffset() < height);
    }

    @Override
    public final void onConfigurationChanged() {
        // Re-reads the embed-tabs resource because its value can differ between configurations.
        configureEmbeddedTabs(context.getResources().getBoolean(R.bool.abc_action_bar_embed_tabs));
    }

    @Override
    public final boolean onKeyShortcut(int keyCode, KeyEvent event) {
        ActionModeImpl mode = actionMode;
        boolean qwerty = true;
        // Shortcuts go only to an active action mode's menu; a numeric keyboard switches the menu
        // out of qwerty mode so shortcuts match number keys.
        if (mode != null) {
            MenuImpl menu = mode.menu;
            if (menu != null) {
                int keyboardType = KeyCharacterMap.load(event.getDeviceId()).getKeyboardType();
                if (keyboardType == KeyCharacterMap.NUMERIC) {
                    qwerty = false;
                }
                menu.setQwertyMode(qwerty);
                return menu.performShortcut(keyCode, event, 0);
            }
        }
        return false;
    }

    @Override
    public final void setBackgroundDrawable(ColorDrawable drawable) {
        containerView.setPrimaryBackground(drawable);
    }

    @Override
    public final void setDisplayHomeAsUpEnabled(boolean enable) {
        int flag;
        // Only the first call takes effect. The mask keeps every other option bit: with options
        // DISPLAY_SHOW_TITLE (8) and enable true, the result is 4 | 8 = 12.
        if (!homeAsUpSet) {
            if (enable) {
                flag = ActionBar.DISPLAY_HOME_AS_UP;
            } else {
                flag = 0;
            }
            ToolbarDecor decor = (ToolbarDecor) decorToolbar;
            int options = decor.displayOptions;
            homeAsUpSet = true;
            decor.setDisplayOptions(flag & ActionBar.DISPLAY_HOME_AS_UP | options & ~ActionBar.DISPLAY_HOME_AS_UP);
        }
    }

    @Override
    public final void setDisplayShowTitleEnabled(boolean enable) {
        int flag = 0;
        if (enable) {
            flag = ActionBar.DISPLAY_SHOW_TITLE;
        }
        ToolbarDecor decor = (ToolbarDecor) decorToolbar;
        // Replaces only the title bit; for example, options 12 with enable false become 4.
        decor.setDisplayOptions((flag & ActionBar.DISPLAY_SHOW_TITLE) | (decor.displayOptions & ~ActionBar.DISPLAY_SHOW_TITLE));
    }

    @Override
    public final void setAnimationsEnabled(boolean enabled) {
        allowAnimation = enabled;
        if (!enabled) {
            DartExecutor animation = currentAnimation;
            if (animation != null) {
                animation.stopAll();
            }
        }
    }

    @Override
    public final void setWindowTitle(CharSequence title) {
        ToolbarDecor decor = (ToolbarDecor) decorToolbar;
        // Marking the title as set makes later setTitleIfUnset calls do nothing.
        decor.titleSet = true;
        Toolbar toolbar = decor.toolbar;
        decor.title = title;
        // The title is stored either way, but it is only pushed to the toolbar, and as the root
        // view's pane title, while the show-title option is on.
        if ((decor.displayOptions & ActionBar.DISPLAY_SHOW_TITLE) != 0) {
            toolbar.setTitle(title);
            if (decor.titleSet) {
                ViewSupport.setPaneTitle(toolbar.getRootView(), title);
            }
        }
    }

    @Override
    public final void setTitleIfUnset(CharSequence title) {
        ToolbarDecor decor = (ToolbarDecor) decorToolbar;
        // A title already given by setWindowTitle takes precedence over this one.
        if (!decor.titleSet) {
            Toolbar toolbar = decor.toolbar;
            decor.title = title;
            if ((decor.displayOptions & ActionBar.DISPLAY_SHOW_TITLE) != 0) {
                toolbar.setTitle(title);
                if (decor.titleSet) {
                    ViewSupport.setPaneTitle(toolbar.getRootView(), title);
                }
            }
        }
    }

    @Override
    public final void show() {
        // Clearing hidden does not show the bar if pinned is still set.
        if (hidden) {
            hidden = false;
            updateVisibility(false);
        }
    }

    @Override
    public final ActionModeBase startActionMode(ModeCallback callback) {
        ActionModeImpl current = actionMode;
        // Only one action mode exists at a time, so the previous one is finished first.
        if (current != null) {
            current.finish();
        }
        overlayLayout.setHideOnContentScrollEnabled(false);
        contextView.e();
        final ActionModeImpl actionMode = new ActionModeImpl(this,
                contextView.getContext(),
                callback);
        final MenuImpl menu = actionMode.menu;
        // Item-changed dispatch is paused while the callback fills the menu, and the finally block
        // resumes it even if the callback throws.
        menu.stopDispatchingItemsChanged();
        boolean created;
        try {
            created = ((ActionModeBridge) actionMode.callback.wrapped).onCreateActionMode(actionMode, menu);
        } finally {
            menu.startDispatchingItemsChanged();
        }
        // If the callback declines, null is returned and no animation runs.
        if (created) {
            this.actionMode = actionMode;
            actionMode.invalidate();
            contextView.c(actionMode);
            animateToMode(true);
            return actionMode;
        }
        return null;
    }

    /**
     * Entering or leaving action mode updates the overlay and reruns updateVisibility, which keeps
     * the bar shown while inActionMode is true.
     */
    public final void animateToMode(boolean toActionMode) {
        ToolbarDecor decor;
        ViewAnimatorCompat fadeOut;
        ViewAnimatorCompat fadeIn;
        if (toActionMode) {
            if (!inActionMode) {
                inActionMode = true;
                ActionBarOverlayLayout overlayLayout = this.overlayLayout;
                if (overlayLayout != null) {
                    overlayLayout.setShowingForActionMode(true);
                }
                updateVisibility(false);
            }
        } else if (inActionMode) {
            inActionMode = false;
            ActionBarOverlayLayout overlayLayout = this.overlayLayout;
            if (overlayLayout != null) {
                overlayLayout.setShowingForActionMode(false);
            }
            updateVisibility(false);
        }
        // Before the container is laid out there is nothing to animate, so the two views swap
        // visibility at once.
        if (!containerView.isLaidOut()) {
            if (toActionMode) {
                ((ToolbarDecor) decorToolbar).toolbar.setVisibility(View.INVISIBLE);
                contextView.setVisibility(View.VISIBLE);
            } else {
                ((ToolbarDecor) decorToolbar).toolbar.setVisibility(View.VISIBLE);
                contextView.setVisibility(View.GONE);
            }
        } else {
            // In both directions the fade-out takes 100 ms and the fade-in 200 ms; the listener
            // applies the final toolbar visibility.
            if (toActionMode) {
                decor = (ToolbarDecor) decorToolbar;
                fadeOut = ViewSupport.animate(decor.toolbar);
                fadeOut.alpha(0.0F);
                fadeOut.duration(100L);
                fadeOut.listener(new ToolbarAnimationListener(decor, View.INVISIBLE));
                fadeIn = contextView.i(200L, View.VISIBLE);
            } else {
                decor = (ToolbarDecor) decorToolbar;
                fadeIn = ViewSupport.animate(decor.toolbar);
                fadeIn.alpha(1.0F);
                fadeIn.duration(200L);
                fadeIn.listener(new ToolbarAnimationListener(decor, View.VISIBLE));
                fadeOut = contextView.i(100L, View.GONE);
            }
            // Both animators run as one set, with the fade-out added first.
            final DartExecutor set = new DartExecutor();
            ArrayList animators = (ArrayList) set.jni;
            animators.add(fadeOut);
            View fadeOutView = (View) fadeOut.viewRef.get();
            // The delay is the duration read back from the fade-out view's animator, or 0 if that
            // view is gone.
            long delay = 0L;
            if (fadeOutView != null) {
                delay = fadeOutView.animate().getDuration();
            }
            // the fade-in starts once the fade-out has finished
            View fadeInView = (View) fadeIn.viewRef.get();
            if (fadeInView != null) {
                fadeInView.animate().setStartDelay(delay);
            }
            animators.add(fadeIn);
            set.startAnimations();
        }
    }

    public final void setupDecorView(View v) {
        // Setup order matters: the overlay, toolbar wrapper, context bar and container must all be
        // found before any state is read from them.
        overlayLayout = v.findViewById(R.id.decor_content_parent);
        DecorToolbar wrapper;
        if (overlayLayout != null) {
            overlayLayout.setActionBarVisibilityCallback(this);
        }
        View actionBarView = v.findViewById(R.id.action_bar);
        // The action bar view may itself be a DecorToolbar or a Toolbar that supplies one;
        // anything else, a missing view included, throws IllegalStateException naming the class.
        if ((actionBarView instanceof DecorToolbar)) {
            wrapper = (DecorToolbar) actionBarView;
        } else if ((actionBarView instanceof Toolbar)) {
            wrapper = ((Toolbar) actionBarView).getWrapper();
        } else {
            String className;
            if (actionBarView != null) {
                className = actionBarView.getClass().getSimpleName();
            } else {
                className = Habb89b46._se_v1("").intern();
            }

            throw new IllegalStateException(
                    Habb89b46._se_v1("").intern().concat(className));
        }
        decorToolbar = wrapper;
        contextView = v.findViewById(R.id.action_context_bar);
        containerView = v.findViewById(R.id.action_bar_container);
        // If any of the three views is missing, configuration is skipped and setup fails with a
        // message starting with this class's simple name.
        if (decorToolbar != null
                && contextView != null
                && containerView != null) {
            int homeAsUp = 0;
            context = ((ToolbarDecor) decorToolbar).toolbar.getContext();
            if ((((ToolbarDecor) decorToolbar).displayOptions & ActionBar.DISPLAY_HOME_AS_UP) != 0) {
                homeAsUp = 1;
            }

            // A toolbar that already shows home-as-up locks that option against
            // setDisplayHomeAsUpEnabled.
            if (homeAsUp != 0) {
                homeAsUpSet = true;
            }
            int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
            decorToolbar.getClass();
            configureEmbeddedTabs(context.getResources().getBoolean(R.bool.abc_action_bar_embed_tabs));
            TypedArray a = context.obtainStyledAttributes(null,
                    ActionBarStyles.ACTION_BAR, R.attr.actionBarStyle, 0);
            // When the boolean at index 14 of the action-bar style is true, the overlay layout
            // must have p set, or setup fails and returns here; on success the bar enters overlay
            // mode and hides on content scroll.
            if (a.getBoolean(14, false)) {
                if (!overlayLayout.p) {
                    Failures.fail(
                            Habb89b46._se_v1("").intern());
                    return;
                } else {
                    overlayMode = true;
                    overlayLayout.setHideOnContentScrollEnabled(true);
                }
            }
            // A nonzero dimension at index 12 becomes the container's elevation.
            int elevation = a.getDimensionPixelSize(12, 0);
            if (elevation != 0) {
                containerView.setElevation(elevation);
            }
            a.recycle();
            return;
        }
        Failures.fail(WindowDecorActionBar.class
                .getSimpleName()
                + Habb89b46._se_v1("").intern());
    }

    public final void configureEmbeddedTabs(boolean hasEmbeddedTabs) {
        // Either value gives the same result here: no tab container, a non-collapsible toolbar and
        // an overlay told there are no non-embedded tabs.
        if (!hasEmbeddedTabs) {
            ((ToolbarDecor) decorToolbar).getClass();
            containerView.setTabContainer(null);
        } else {
            containerView.setTabContainer(null);
            ((ToolbarDecor) decorToolbar).getClass();
        }
        decorToolbar.getClass();
        ((ToolbarDecor) decorToolbar).toolbar.setCollapsible(false);
        overlayLayout.setHasNonEmbeddedTabs(false);
    }

    public final void updateVisibility(boolean animate) {
        // The desired state is visible when in action mode or when neither hidden nor pinned is
        // set; for example, hidden true with inActionMode true stays visible.
        boolean hiddenRequested = hidden || pinned;
        final boolean shouldVisible = inActionMode
                || !hiddenRequested;
        final boolean alreadyVisible = visible;
        if (shouldVisible) {
            if (!alreadyVisible) {
                this.visible = true;
                DartExecutor animation = currentAnimation;
                if (animation != null) {
                    animation.stopAll();
                }
                containerView.setVisibility(View.VISIBLE);
                int currentMode = navigationMode;
                AnimationEndListener listener = showListener;
                // A nonzero navigation mode, or no animation allowed and none requested, snaps the
                // bar into place and runs the show listener at once.
                if (currentMode != 0
                        || (!allowAnimation && !animate)) {
                    containerView.setAlpha(1.0F);
                    containerView.setTranslationY(0.0F);
                    if (animateContent) {
                        View contentView = this.contentView;
                        if (contentView != null) {
                            contentView.setTranslationY(0.0F);
                        }
                    }
                    listener.onAnimationEnd();
                } else {
                    containerView.setTranslationY(0.0F);
                    // The bar starts just above its resting place, and when animate is true it
                    // also clears its window offset, so a 56 px bar at window y 24 starts at -80.
                    float translationHeight = -containerView.getHeight();
                    if (animate) {
                        int[] location = new int[]{0, 0};
                        containerView.getLocationInWindow(location);
                        translationHeight -= location[1];
                    }
                    containerView.setTranslationY(translationHeight);
                    final DartExecutor set = new DartExecutor();
                    final ArrayList animators = (ArrayList) set.jni;
                    final ViewAnimatorCompat containerAnimator = ViewSupport.animate(containerView);
                    containerAnimator.translationY(0.0F);

                    final View v = (View) containerAnimator.viewRef.get();
                    if (v != null) {
                        // Each frame of the container's movement is reported through an
                        // UpdateListener wrapping the updater.
                        final WebViewWrapper updater = animatorUpdater;
                        final UpdateListener updateListener = updater != null
                                ? new UpdateListener(updater, v)
                                : null;
                        v.animate().setUpdateListener(updateListener);
                    }
                    // Each executing guard skips a change once the set has started, so all setup
                    // must come before startAnimations.
                    if (!set.executing) {
                        animators.add(containerAnimator);
                    }

                    if (animateContent) {
                        View view = contentView;
                        if (view != null) {
                            view.setTranslationY(translationHeight);
                            final ViewAnimatorCompat contentAnimator = ViewSupport.animate(view);
                            contentAnimator.translationY(0.0F);
                            if (!set.executing) {
                                animators.add(contentAnimator);
                            }
                        }
                    }

                    // The set's assetManager takes the interpolator, isolateHandle the 250 ms
                    // duration and messenger the end listener.
                    if (!set.executing) {
                        set.assetManager = decelerateInterpolator;
                    }

                    if (!set.executing) {
                        set.isolateHandle = 250L;
                    }

                    if (!set.executing) {
                        set.messenger = listener;
                    }

                    currentAnimation = set;
                    set.startAnimations();
                }
                View overlayLayout = this.overlayLayout;
                if (overlayLayout != null) {
                    // Asks for window insets to be re-applied after the bar reappears.
                    overlayLayout.requestApplyInsets();
                }
            }
        } else if (alreadyVisible) {
            // Hiding mirrors showing: the running animation stops, and the listener runs either at
            // once or at the end of a slide up.
            this.visible = false;
            DartExecutor animation = currentAnimation;
            if (animation != null) {
                animation.stopAll();
            }

            int currentMode = navigationMode;
            final AnimationEndListener listener = hideListener;
            if (currentMode != 0
                    || (!allowAnimation && !animate)) {
                listener.onAnimationEnd();
            } else {
                // The container is kept at full alpha and marked as transitioning while it slides
                // out.
                containerView.setAlpha(1.0F);
                containerView.setTransitioning(true);
                final DartExecutor group = new DartExecutor();
                final ArrayList hideAnimators = (ArrayList) group.jni;
                // The target matches the showing start point: minus the height, and minus the
                // window y as well when animate is true; the content view slides to the same
                // offset.
                float translationHeight = -containerView.getHeight();
                if (animate) {
                    int[] location = new int[]{0, 0};
                    containerView.getLocationInWindow(location);
                    translationHeight -= location[1];
                }

                final ViewAnimatorCompat containerAnimator = ViewSupport.animate(containerView);
                containerAnimator.translationY(translationHeight);
                final View v = (View) containerAnimator.viewRef.get();
                if (v != null) {
                    final WebViewWrapper updater = animatorUpdater;
                    final UpdateListener updateListener = updater != null
                            ? new UpdateListener(updater, v)
                            : null;
                    v.animate().setUpdateListener(updateListener);
                }

                if (!group.executing) {
                    hideAnimators.add(containerAnimator);
                }
                if (animateContent) {
                    View view = contentView;
                    if (view != null) {
                        final ViewAnimatorCompat contentAnimator = ViewSupport.animate(view);
                        contentAnimator.translationY(translationHeight);
                        if (!group.executing) {
                            hideAnimators.add(contentAnimator);
                        }
                    }
                }

                if (!group.executing) {
                    // Hiding uses the accelerate curve over the same 250 ms.
                    group.assetManager = accelerateInterpolator;
                }

                if (!group.executing) {
                    group.isolateHandle = 250L;
                }

                if (!group.executing) {
                    group.messenger = listener;
                }


                currentAnimation = group;
                group.startAnimations();
            }
        }
    }



    static {
        accelerateInterpolator = new AccelerateInterpolator();

        decelerateInterpolator = new DecelerateInterpolator();
    }
}
