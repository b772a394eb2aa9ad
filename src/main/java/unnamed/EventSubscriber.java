package unnamed;

import java.util.ArrayList;

/** Collects items into a read-only list; subscribers of cache events override onEvent. */
public class EventSubscriber {
    public final ArrayList items = new ArrayList();

    public EventSubscriber() {
    }

    public EventSubscriber add(Object item) {
        this.items.add(item);
        return this;
    }

    public ArrayFactory build() {
        return ArrayFactory.copyOf(this.items);
    }

    public void onEvent(CacheEvent event) {
    }
}
