/*
 * A settings object with no fields; DEFAULT is its one shared instance.
 */
package unnamed;

public final class EngineSettings {
    public static final EngineSettings DEFAULT = new EngineSettings();
}
