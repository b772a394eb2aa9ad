package unnamed;

import java.util.ArrayList;

// Back dispatch state: registered inputs, callbacks by priority (0 overlay, 1 default), the gesture in progress
// and the state slot that publishes its events.
public final class BackStack {
    public final ArrayList inputs = new ArrayList();
    public final ArrayList overlay = new ArrayList();
    public final ArrayList defaults = new ArrayList();
    public final EventSlot events = new EventSlot(DispatchStatus.IDLE);
    public TaskScheduler scheduler;
    public Object currentTarget;
    public int currentIndex;
    public BackRecord current;

    public void register(TaskScheduler scheduler, Object item, int priority) {
        this.scheduler = scheduler;
        if (priority == -1) {
            inputs.add(item);
        } else {
            (priority == 0 ? overlay : defaults).add(new BackRecord((CallbackOwner) item));
        }
    }

    // The last registered callback of a priority; -1: overlay first, then default.
    public BackRecord recordAt(int priority) {
        if (priority != 1 && !overlay.isEmpty()) {
            return (BackRecord) overlay.get(overlay.size() - 1);
        }
        if (priority != 0 && !defaults.isEmpty()) {
            return (BackRecord) defaults.get(defaults.size() - 1);
        }
        return null;
    }
}
