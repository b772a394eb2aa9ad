/*
 * Creates a store for a class; by default the extras are ignored.
 */
package unnamed;

// ViewModel factory.
public interface StoreFactory {
    AbstractStore create(Class modelClass);

    default AbstractStore create(Class modelClass, CreationExtras extras) {
        return create(modelClass);
    }
}
