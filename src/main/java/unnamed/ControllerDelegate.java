/*
 * Keeps an engine handle with attached and released flags; checkState throws IllegalStateException
 * once released is true.
 */
package unnamed;

import apkmanager.stringen.v1.Habb89b46;

// The activity's delegate and its engine.
public class ControllerDelegate {
    public EngineHandle engine;
    public boolean attached;
    public boolean released;

    public void checkState() {
        if (released) {
            throw new IllegalStateException(Habb89b46._se_v1("").intern());
        }
    }
}
