/*
 * Callback for an ActionBarContextView: finish clears the view's o field and passes the saved
 * visibility to its static b helper, unless suspend has set canceled; restore calls a and clears
 * canceled.
 */
package unnamed;

import androidx.appcompat.widget.ActionBarContextView;

public final class ActionBarCloser implements ActionModeCallback {
  public Object view;
  public int savedVisibility;
  public boolean canceled;

  @Override
  public void finish() {
    if (canceled) {
      return;
    }
    ActionBarContextView actionBarContext = (ActionBarContextView) view;
    actionBarContext.o = null;
    ActionBarContextView.b(actionBarContext, savedVisibility);
  }

  @Override
  public void suspend() {
    canceled = true;
  }

  @Override
  public void restore() {
    ActionBarContextView.a((ActionBarContextView) view);

    canceled = false;
  }

}
