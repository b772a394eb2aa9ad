/*
 * A node holding a State with a list of entries; prepare does nothing.
 */
package unnamed;

import java.util.List;

public class StatefulNode {
    public State state;

    public void prepare() {
    }

    public static class State {
        public List entries;
    }
}
