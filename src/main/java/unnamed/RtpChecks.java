/*
 * toSampleTime forwards all four arguments unchanged to the inherited toSampleTimeUs and returns
 * its result.
 */
package unnamed;

/** RTP payload checks and timing. */
public final class RtpChecks extends Preconditions {
    public static long toSampleTime(long startTimeOffsetUs, long rtpTimestamp, long firstRtpTimestamp, int clockRate) {
        return toSampleTimeUs(startTimeOffsetUs, rtpTimestamp, firstRtpTimestamp, clockRate);
    }
}
