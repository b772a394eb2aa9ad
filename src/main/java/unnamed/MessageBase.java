/*
 * Abstract message that subclasses serialize through writeTo and measure through sizeOf.
 */
package unnamed;

public abstract class MessageBase {
    protected int memoizedHashCode;

    public abstract void writeTo(MessageOutput output);

    public abstract int sizeOf(MessageInput input);
}
