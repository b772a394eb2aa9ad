package unnamed;

/** A plugin that follows its engine's attach and detach. */
public interface EnginePlugin {
    void onAttachedToEngine(EngineBinding binding);

    void onDetachedFromEngine(EngineBinding binding);
}
