package unnamed;

import java.math.RoundingMode;

/** Argument and state checks, and RTP sample timing. */
public final class Preconditions {
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void check(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    // the sample time in microseconds of an RTP timestamp on a clock of the given rate
    public static long toSampleTimeUs(long startTimeOffsetUs, long rtpTimestamp, long firstRtpTimestamp, int clockRate) {
        return startTimeOffsetUs + MathUtils.scale(rtpTimestamp - firstRtpTimestamp, 1000000L, clockRate, RoundingMode.DOWN);
    }
}
