/*
 * A minimal Menu that keeps only the items added with a CharSequence title, in insertion order, in
 * items. findItem, getItem, size and performShortcut all read that list. Resource-title adds,
 * submenus, intent options, removal, group changes and visibility calls do nothing and return
 * null, 0 or false. Clicks and shortcuts end in performItemAction, which calls the item's own
 * click listener.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import java.util.ArrayList;

// A support menu: its callback host, the items added to it and the Menu calls the app makes.
public class ViewController implements Menu {
  public ControllerHost host;
  /**
   * Chooses which shortcut performShortcut compares: alphabetic when true, numeric when false. It
   * changes only through setQwertyMode.
   */
  public boolean qwertyMode;
  public final ArrayList items = new ArrayList();

  public void close(boolean allMenusAreClosing) {
  }

  /**
   * Returns true only when the item has a click listener and that listener reports the click as
   * handled; presenter and flags are ignored. The item must be a MenuHolder, or the cast throws.
   */
  public boolean performItemAction(Object item, Object presenter, int flags) {
    MenuHolder holder = (MenuHolder) item;
    return holder.clickListener != null && holder.clickListener.onMenuItemClick(holder);
  }

  @Override
  public MenuItem add(CharSequence title) {
    // Group, id and order are all 0, so findItem(0) returns the first item added this way.
    return add(0, 0, 0, title);
  }

  @Override
  public MenuItem add(int titleRes) {
    return null;
  }

  @Override
  public MenuItem add(int groupId, int itemId, int order, CharSequence title) {
    // Items are appended even when their itemId repeats; findItem then returns the earliest match.
    MenuHolder item = new MenuHolder();
    item.groupId = groupId;
    item.itemId = itemId;
    item.order = order;
    item.title = title;
    items.add(item);
    return item;
  }

  @Override
  public MenuItem add(int groupId, int itemId, int order, int titleRes) {
    return null;
  }

  @Override
  public SubMenu addSubMenu(CharSequence title) {
    return null;
  }

  @Override
  public SubMenu addSubMenu(int titleRes) {
    return null;
  }

  @Override
  public SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) {
    return null;
  }

  @Override
  public SubMenu addSubMenu(int groupId, int itemId, int order, int titleRes) {
    return null;
  }

  @Override
  public int addIntentOptions(int groupId, int itemId, int order, ComponentName caller, Intent[] specifics,
      Intent intent, int flags, MenuItem[] outSpecificItems) {
    return 0;
  }

  @Override
  public void removeItem(int id) {
  }

  @Override
  public void removeGroup(int groupId) {
  }

  @Override
  public void clear() {
  }

  @Override
  public void setGroupCheckable(int group, boolean checkable, boolean exclusive) {
  }

  @Override
  public void setGroupVisible(int group, boolean visible) {
  }

  @Override
  public void setGroupEnabled(int group, boolean enabled) {
  }

  @Override
  public boolean hasVisibleItems() {
    return false;
  }

  @Override
  public MenuItem findItem(int id) {
    // Scans in insertion order and returns the first item whose itemId equals id, or null when
    // there is none.
    for (int i = 0; i < items.size(); i++) {
      if (((MenuHolder) items.get(i)).itemId == id) {
        return (MenuItem) items.get(i);
      }
    }
    return null;
  }

  @Override
  public int size() {
    return items.size();
  }

  @Override
  public MenuItem getItem(int index) {
    // An index outside 0..size()-1 throws IndexOutOfBoundsException from the list.
    return (MenuItem) items.get(index);
  }

  @Override
  public void close() {
    // Delegates to close(true), which does nothing here.
    close(true);
  }

  @Override
  public boolean performShortcut(int keyCode, KeyEvent event, int flags) {
    // getUnicodeChar(0) gives the key's character without meta state, and 0 when the key has none.
    // The key != 0 test then keeps unset (zero) shortcuts from ever matching. Example: in qwerty
    // mode the key 'a' matches an item whose alphabeticShortcut is 'a'.
    char key = (char) event.getUnicodeChar(0);
    for (int i = 0; i < items.size(); i++) {
      MenuHolder item = (MenuHolder) items.get(i);
      if (key != 0 && key == (qwertyMode ? item.alphabeticShortcut : item.numericShortcut)) {
        // Only the first matching item runs, and its listener's answer is returned, so a match
        // with no listener still gives false.
        return performItemAction(item, null, flags);
      }
    }
    return false;
  }

  @Override
  public boolean isShortcutKey(int keyCode, KeyEvent event) {
    return false;
  }

  @Override
  public boolean performIdentifierAction(int id, int flags) {
    return false;
  }

  @Override
  public void setQwertyMode(boolean isQwerty) {
    qwertyMode = isQwerty;
  }
}
