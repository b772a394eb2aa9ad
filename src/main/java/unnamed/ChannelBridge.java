/*
 * Turns each animation's start and end within a set into one restore and one finish on the
 * listener held in the set's messenger.
 */
package unnamed;

import java.util.ArrayList;

// The animator set's proxy listener: one start and one end for the whole set.
public final class ChannelBridge implements ActionModeCallback {
  public final DartExecutor set;
  public boolean started;
  public int endCount;

  public ChannelBridge(DartExecutor set) {
    this.set = set;
  }

  @Override
  public void restore() {
    if (started) {
      return;
    }
    started = true;
    ActionModeCallback listener = (ActionModeCallback) set.messenger;
    if (listener != null) {
      listener.restore();
    }
  }

  @Override
  public void finish() {
    int count = endCount + 1;
    endCount = count;
    // Forwards finish once the end count reaches the size of the jni list, e.g. on the third end
    // of three, and then resets everything for the next run.
    if (count == ((ArrayList) set.jni).size()) {
      ActionModeCallback listener = (ActionModeCallback) set.messenger;
      if (listener != null) {
        listener.finish();
      }
      endCount = 0;
      started = false;
      set.executing = false;
    }
  }
}
