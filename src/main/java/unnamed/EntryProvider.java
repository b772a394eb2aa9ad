/*
 * Looks up an entry by int index; an implementation may name a parent provider, and the default
 * parent is null.
 */
package unnamed;

public interface EntryProvider {
    ProvidedEntry getEntry(int i) throws EntryLookupException;

    default EntryProvider getParent() {
        return null;
    }
}
