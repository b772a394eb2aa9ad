package unnamed;

import androidx.appcompat.widget.ActionBarContextView;

public final class ActionBarCloser implements ActionModeCallback {
  public Object view;
  public int savedVisibility;
  public boolean closed;

  @Override
  public void finish() {
    if (closed) {
      return;
    }
    ActionBarContextView actionBarContext = (ActionBarContextView) view;
    actionBarContext.o = null;
    ActionBarContextView.b(actionBarContext, savedVisibility);
  }

  @Override
  public void suspend() {
    closed = true;
  }

  @Override
  public void restore() {
    ActionBarContextView.a((ActionBarContextView) view);

    closed = false;
  }

}
