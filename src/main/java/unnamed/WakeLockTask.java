package unnamed;

/** Releases the registrar's wake lock later. */
public final class WakeLockTask {
    public final PluginRegistrar registrar;

    public WakeLockTask(PluginRegistrar registrar) {
        this.registrar = registrar;
    }
}
