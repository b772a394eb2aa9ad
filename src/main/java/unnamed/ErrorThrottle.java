package unnamed;

import android.os.SystemClock;

public final class ErrorThrottle {
    public Exception lastError;
    public long holdUntil = -9223372036854775807L;
    public long nextCheck = -9223372036854775807L;

    // Collects errors and throws the first one (with later ones suppressed) once the hold time has passed.
    public final void recordError(Exception newError) {
        try {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            if (this.lastError == null) {
                this.lastError = newError;
            }
            if (this.holdUntil == -9223372036854775807L && SharedCounters.activeCount.get() <= 0) {
                this.holdUntil = elapsedRealtime + 200L;
            }
            long j = this.holdUntil;
            if (j != -9223372036854775807L && elapsedRealtime >= j) {
                Exception exc = this.lastError;
                if (exc != newError) {
                    exc.addSuppressed(newError);
                }
                Exception exc2 = this.lastError;
                this.lastError = null;
                this.holdUntil = -9223372036854775807L;
                this.nextCheck = -9223372036854775807L;
                throw exc2;
            }
            this.nextCheck = 50L + elapsedRealtime;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
