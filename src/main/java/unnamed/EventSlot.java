package unnamed;

// A state holder: update sets the value when the expected one is null or current.
public final class EventSlot {
    public Object value;

    public EventSlot(Object value) {
        this.value = value;
    }

    public boolean update(Object expected, Object value) {
        if (expected != null && expected != this.value) {
            return false;
        }
        this.value = value;
        return true;
    }
}
