/*
 * Implemented by anything that can hand out its ViewModelStoreCompat for ViewModel lookup.
 */
package unnamed;

public interface ViewModelStoreOwner {
    ViewModelStoreCompat getViewModelStore();
}
