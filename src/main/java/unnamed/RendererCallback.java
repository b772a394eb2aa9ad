package unnamed;

/** Receives a component's diagnostic events. */
public interface RendererCallback {
    void logEvent(int event, Object detail);

    void logStart();
}
