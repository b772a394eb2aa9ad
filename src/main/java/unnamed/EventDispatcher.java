package unnamed;

import android.os.Handler;

/** Posts a playlist's media source events to its listener on its handler. */
public final class EventDispatcher {
    public final Handler handler;
    public final EventListener listener;

    public EventDispatcher(Handler handler, EventListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
