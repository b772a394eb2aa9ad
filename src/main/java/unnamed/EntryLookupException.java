/*
 * A checked exception that carries only a message and no cause.
 */
package unnamed;

public class EntryLookupException extends Exception {
    public EntryLookupException(String message) {
        super(message);
    }
}
