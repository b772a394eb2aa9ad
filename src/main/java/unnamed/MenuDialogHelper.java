/*
 * Links an AlertDialog that shows a menu to the menu model. An item click performs the matching
 * adapter item through the menu, Menu and Back keys close the menu and the dialog, other keys are
 * tried as shortcuts, and dismissing the dialog tells the list presenter that all menus closed.
 * The fields have no constructor, so menu, dialog and listPresenter must be assigned before the
 * dialog delivers events.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

public final class MenuDialogHelper implements DialogInterface.OnKeyListener,
    DialogInterface.OnClickListener, DialogInterface.OnDismissListener, MenuPresenter {
  public ViewController menu;
  public AlertDialog dialog;
  public TouchTracker listPresenter;

  @Override
  public final void onCloseMenu(ViewController menu, boolean allMenusAreClosing) {
    // Dismisses only when every menu is closing or when this helper's own menu closes; other menus
    // closing leave the dialog open.
    if ((allMenusAreClosing || menu == this.menu) && dialog != null) {
      dialog.dismiss();
    }
  }

  @Override
  public final boolean onOpenSubMenu(ViewController subMenu) {
    // Returning false leaves sub-menu opening to other presenters.
    return false;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    ViewController menu = this.menu;
    TouchTracker listPresenter = this.listPresenter;
    // The adapter is created lazily on the presenter, so click positions map through the same
    // adapter it keeps; for example, which = 2 performs the adapter's third item.
    if (listPresenter.adapter == null) {
      listPresenter.adapter = new MenuAdapter(listPresenter);
    }
    MenuAdapter adapter = listPresenter.adapter;
    menu.performItemAction(
        adapter.getItem(which),
        null,
        0
    );
  }

  @Override
  public final void onDismiss(DialogInterface dialog) {
    // true is passed as allMenusAreClosing, because the whole dialog is gone.
    listPresenter.onCloseMenu(menu, true);
  }

  @Override
  public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    ViewController menu = this.menu;

    // The menu closes on release, not on press: a first down press starts tracking on the decor
    // view's dispatcher state, and only a tracked, uncanceled up closes it.
    if (keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_BACK) {
      if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
        Window win = this.dialog.getWindow();
        if (win != null) {
          View decor = win.getDecorView();
          if (decor != null) {
            KeyEvent.DispatcherState ds = decor.getKeyDispatcherState();
            if (ds != null) {
              ds.startTracking(event, this);
              // Consuming the down press keeps the dialog from acting on the key itself.
              return true;
            }
          }
        }
      } else if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
        Window win = this.dialog.getWindow();
        if (win != null) {
          View decor = win.getDecorView();
          if (decor != null) {
            KeyEvent.DispatcherState ds = decor.getKeyDispatcherState();
            if (ds != null) {
              if (ds.isTracking(event)) {
                menu.close( true);
                dialog.dismiss();
                return true;
              }
            }
          }
        }
      }
    }

    // Keys not consumed above, including repeats and untracked releases, fall through to the
    // menu's shortcut handling with flags 0.
    return menu.performShortcut( keyCode, event, 0);
  }
}
