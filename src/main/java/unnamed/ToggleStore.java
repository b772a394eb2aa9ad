/*
 * A store holding one boolean value, fixed at construction.
 */
package unnamed;

public final class ToggleStore extends AbstractStore {
    public final boolean value;

    public ToggleStore(boolean value) {
        this.value = value;
    }
}
