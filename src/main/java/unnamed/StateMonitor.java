package unnamed;

import android.content.IntentFilter;

// An automatic night-mode source: the broadcasts to watch, the current mode (2 night, 1 day), and a re-apply.
public abstract class StateMonitor {
    public final ModeController controller;

    public StateMonitor(ModeController controller) {
        this.controller = controller;
    }

    public abstract IntentFilter createIntentFilter();

    public abstract int getNightMode();

    public abstract void refresh();
}
