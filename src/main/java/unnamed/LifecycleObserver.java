/*
 * Receives each lifecycle event a registry dispatches, together with its owner.
 */
package unnamed;

public interface LifecycleObserver {
    void onStateChanged(LifecycleOwner owner, LifecycleEvent event);
}
