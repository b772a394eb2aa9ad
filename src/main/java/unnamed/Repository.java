package unnamed;

/** Decides whether a call to Dart for this object is made. */
public interface Repository {
    boolean accepts(BridgeContext instance);
}
