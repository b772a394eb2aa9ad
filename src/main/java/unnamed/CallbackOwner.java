package unnamed;

// A back callback and the host that handles it.
public class CallbackOwner implements BackTarget {
    public final Object host;

    public CallbackOwner(Object host) {
        this.host = host;
    }
}
