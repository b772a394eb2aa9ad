package unnamed;

import java.math.RoundingMode;

/** RTP payload checks and timing. */
public final class RtpChecks {
    public static void check(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    // the sample time in microseconds of an RTP timestamp on a clock of the given rate
    public static long toSampleTime(long startTimeOffsetUs, long rtpTimestamp, long firstRtpTimestamp, int clockRate) {
        return startTimeOffsetUs + MathUtils.scale(rtpTimestamp - firstRtpTimestamp, 1000000L, clockRate, RoundingMode.DOWN);
    }
}
