/*
 * Checked I/O exception that carries a retryable flag and an integer code. Static factories cover
 * the common combinations, and the message text appends both values.
 */
package unnamed;

import apkmanager.stringen.v1.Habb89b46;

import java.io.IOException;

/**
 * {@link IOException} that carries a boolean flag and a numeric error code.
 */
public class CodedIOException extends IOException {
    public final boolean retryable;
    public final int errorCode;

    public CodedIOException(String message, Throwable cause, boolean retryable, int errorCode) {
        super(message, cause);
        this.retryable = retryable;
        this.errorCode = errorCode;
    }

    /**
     * Uses the URI as the message and marks the failure retryable with code 1.
     */
    public static CodedIOException wrapRuntime(RuntimeException cause, String mediaItemUri) {
        return new CodedIOException(mediaItemUri, cause, true, 1);
    }

    /**
     * Retryable with code 4, keeping the given message and cause.
     */
    public static CodedIOException wrapException(String message, Exception cause) {
        return new CodedIOException(message, cause, true, 4);
    }

    /**
     * Not retryable, code 1, and no cause.
     */
    public static CodedIOException ofMessage(String message) {
        return new CodedIOException(message, null, false, 1);
    }

    @Override
    public String getMessage() {
        // A null superclass message is dropped, so only the flag and code text follow.
        String rootMessage = super.getMessage();
        return (rootMessage != null ? rootMessage.concat(Habb89b46._se_v1("").intern()) : "")
                + Habb89b46._se_v1("").intern() + this.retryable
                + Habb89b46._se_v1("").intern() + this.errorCode
                + Habb89b46._se_v1("").intern();
    }
}
