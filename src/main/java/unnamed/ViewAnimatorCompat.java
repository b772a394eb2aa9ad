/*
 * A chainable wrapper over one view's ViewPropertyAnimator. Each call looks the view up through a
 * weak reference and forwards to view.animate() only while the view is still alive. Once the view
 * is collected, every setter does nothing and still returns this, so chains keep working.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.lang.ref.WeakReference;

// Animates one view through its ViewPropertyAnimator.
public final class ViewAnimatorCompat {
  /**
   * The reference is weak so that holding this wrapper, as ViewSupport's cache does, does not keep
   * the view alive.
   */
  public final WeakReference viewRef;

  public ViewAnimatorCompat(View view) {
    this.viewRef = new WeakReference(view);
  }

  public ViewAnimatorCompat alpha(float value) {
    View view = (View) viewRef.get();
    if (view != null) {
      view.animate().alpha(value);
    }
    return this;
  }

  public ViewAnimatorCompat translationY(float value) {
    View view = (View) viewRef.get();
    if (view != null) {
      view.animate().translationY(value);
    }
    return this;
  }

  public ViewAnimatorCompat duration(long value) {
    View view = (View) viewRef.get();
    if (view != null) {
      view.animate().setDuration(value);
    }
    return this;
  }

  /**
   * A null callback clears the listener. Otherwise animation start, end and cancel map to the
   * callback's restore, finish and suspend. The view's animator keeps a single listener, so this
   * replaces any earlier one.
   */
  public ViewAnimatorCompat listener(final ActionModeCallback callback) {
    View view = (View) viewRef.get();
    if (view != null) {
      if (callback == null) {
        view.animate().setListener(null);
      } else {
        view.animate().setListener(new AnimatorListenerAdapter() {
          @Override
          public void onAnimationStart(Animator animation) {
            callback.restore();
          }

          @Override
          public void onAnimationEnd(Animator animation) {
            callback.finish();
          }

          @Override
          public void onAnimationCancel(Animator animation) {
            callback.suspend();
          }
        });
      }
    }
    return this;
  }

  /**
   * Cancels whatever the view's animator is running, which reaches a set callback through
   * onAnimationCancel.
   */
  public void stop() {
    View view = (View) viewRef.get();
    if (view != null) {
      view.animate().cancel();
    }
  }
}
