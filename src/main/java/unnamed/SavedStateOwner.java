/*
 * A lifecycle owner that also exposes its saved-state registry.
 */
package unnamed;

public interface SavedStateOwner extends LifecycleOwner {
    SavedStateRegistry getSavedStateRegistry();
}
