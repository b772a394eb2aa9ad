/*
 * Unchecked error carrying a code, message and details; the message also goes to the superclass,
 * so getMessage returns it.
 */
package unnamed;

public class BridgeException extends RuntimeException {
    public final String code;
    public final String message;
    public final String details;

    public BridgeException(String code, String message, String details) {
        super(message);
        this.code = code;
        this.message = message;
        this.details = details;
    }
}
