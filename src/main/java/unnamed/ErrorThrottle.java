/*
 * Holds back a recorded error for a short while, then throws it from a later recordError call.
 */
package unnamed;

import android.os.SystemClock;

public final class ErrorThrottle {
    public Exception pendingError;
    /**
     * -9223372036854775807 marks holdUntil and nextCheck as unset.
     */
    public long holdUntil = -9223372036854775807L;
    public long nextCheck = -9223372036854775807L;

    // Collects errors and throws the first one (with later ones suppressed) once the hold time has passed.
    public final void recordError(Exception newError) {
        try {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            if (this.pendingError == null) {
                this.pendingError = newError;
            }
            // The 200 ms hold only starts while SharedCounters.activeCount is zero or below; while
            // the count stays positive, errors stay held and nothing is thrown.
            if (this.holdUntil == -9223372036854775807L && SharedCounters.activeCount.get() <= 0) {
                this.holdUntil = elapsedRealtime + 200L;
            }
            long holdUntil = this.holdUntil;
            // Example: a first error at 1000 ms sets holdUntil to 1200. A call at 1250 throws that
            // first error, with its own error suppressed, and resets all three fields. Errors
            // passed on calls in between are not kept.
            if (holdUntil != -9223372036854775807L && elapsedRealtime >= holdUntil) {
                Exception firstError = this.pendingError;
                if (firstError != newError) {
                    firstError.addSuppressed(newError);
                }
                Exception heldError = this.pendingError;
                this.pendingError = null;
                this.holdUntil = -9223372036854775807L;
                this.nextCheck = -9223372036854775807L;
                throw heldError;
            }
            this.nextCheck = 50L + elapsedRealtime;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Throws any Throwable, checked or not, without declaring it, by casting through a type
     * parameter.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
