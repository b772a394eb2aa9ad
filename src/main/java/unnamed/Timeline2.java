/*
 * Extends `Timeline` with position-to-time lookup, data bounds and average bitrate.
 */
package unnamed;

public interface Timeline2 extends Timeline {

    long getTimeUs(long position);

    long getDataEndPosition();

    long getDataStartPosition();

    int getAverageBitrate();
}
