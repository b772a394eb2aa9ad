package unnamed;

/** Merged: kind 22 is a WebVTT subtitle parser; the others are a plugin's registrar (package manager, handler) and a wake-lock holder. */
public class PluginRegistrar implements ResultCallback {
    public final int kind;
    public Object packageManager;
    public Object handler;
    public Object wakeLock;

    public PluginRegistrar(int kind) {
        this.kind = kind;
    }
}
