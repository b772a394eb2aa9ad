package unnamed;

import java.util.ArrayList;

/** The listeners of a player; an event is handed to each of them. */
public final class ListenerList {
    public final ArrayList listeners = new ArrayList();

    public void add(Object listener) {
        listeners.add(listener);
    }

    public void sendEvent(int eventId, Listener3 event) {
        for (int i = 0; i < listeners.size(); i++) {
            event.accept(listeners.get(i));
        }
    }
}
