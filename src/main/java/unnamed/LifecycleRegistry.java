package unnamed;

import java.util.ArrayList;

// The lifecycle of an owner: the observers it dispatches events to.
public class LifecycleRegistry {
    public final ArrayList observers = new ArrayList();

    public void addObserver(LifecycleObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    // Hands the event to each observer, over a copy: observers remove themselves while handling one.
    public void handleLifecycleEvent(LifecycleOwner owner, LifecycleEvent event) {
        for (Object observer : new ArrayList(observers)) {
            ((LifecycleObserver) observer).onStateChanged(owner, event);
        }
    }
}
