/*
 * Anything that exposes a LifecycleRegistry through which observers get its events.
 */
package unnamed;

public interface LifecycleOwner {
    LifecycleRegistry getLifecycle();
}
