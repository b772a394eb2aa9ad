package unnamed;

/** A WebView renderer process. */
public abstract class RendererTerminatorBase {
    public abstract boolean terminate();
}
