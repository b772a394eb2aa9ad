package unnamed;

import java.math.RoundingMode;

/** Argument and state checks, and RTP sample timing; an instance is the emoji loader's callback. */
public class Preconditions {
    // the emoji metadata load failed
    public void onFailed(Throwable throwable) {
    }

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
        checkArgument(message, expression);
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    // the sample time in microseconds of an RTP timestamp on a clock of the given rate
    public static long toSampleTimeUs(long startTimeOffsetUs, long rtpTimestamp, long firstRtpTimestamp, int clockRate) {
        return startTimeOffsetUs + HexUtils.scaleLargeValue(rtpTimestamp - firstRtpTimestamp, 1000000L, clockRate, RoundingMode.DOWN);
    }
}
