/*
 * Carries a Messenger to plugins when they attach to or detach from an engine.
 */
package unnamed;

public class EngineBinding {
    public Messenger messenger;
}
