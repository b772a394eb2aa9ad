/*
 * Passes window layout updates for one context to every registered listener and replays the latest
 * layout to each newly added one. accept records the layout and then calls the listeners.
 * addListener replays the stored layout and then registers the listener. Both take the same lock,
 * so an update and a registration never interleave.
 */
package unnamed;

import android.content.Context;

import androidx.window.extensions.layout.WindowLayoutInfo;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

// The layout listeners of one context; a new listener gets the last layout at once.
public final class LayoutListenerGroup {
    public final Context context;
    public final ReentrantLock lock = new ReentrantLock();
    /**
     * Insertion-ordered, so listeners are called in the order they were added; a listener added
     * twice is kept once, yet it gets the replay on each add.
     */
    public final Set listeners = new LinkedHashSet();
    /**
     * Null until the first accept, so addListener replays nothing before then.
     */
    public WindowLayoutInfo lastInfo;

    public LayoutListenerGroup(Context context) {
        this.context = context;
    }

    public void accept(WindowLayoutInfo info) {
        lock.lock();
        try {
            lastInfo = info;
            Iterator it = listeners.iterator();
            while (it.hasNext()) {
                ((LaunchListener) it.next()).accept(info);
            }
        } finally {
            lock.unlock();
        }
    }

    public void addListener(LaunchListener listener) {
        lock.lock();
        try {
            // The replay happens before the listener joins the set and under the lock, so an
            // accept from another thread cannot deliver a layout in between.
            if (lastInfo != null) {
                listener.accept(lastInfo);
            }
            listeners.add(listener);
        } finally {
            lock.unlock();
        }
    }
}
