/*
 * A mutable holder for one TransferListener that any code can read or replace.
 */
package unnamed;

public final class ReferenceHolder {
    public TransferListener target;
}
