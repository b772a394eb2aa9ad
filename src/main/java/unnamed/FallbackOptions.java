/*
 * Holds total and excluded counts of locations and tracks for a load.
 */
package unnamed;

/** What a load can fall back to: other locations (type 1) or other tracks (type 2). */
public class FallbackOptions {
    public final int locationCount;
    public final int excludedLocationCount;
    public final int trackCount;
    public final int excludedTrackCount;

    public FallbackOptions(int locationCount, int excludedLocationCount, int trackCount, int excludedTrackCount) {
        this.locationCount = locationCount;
        this.excludedLocationCount = excludedLocationCount;
        this.trackCount = trackCount;
        this.excludedTrackCount = excludedTrackCount;
    }

    /**
     * A type has a fallback only when more than one of its items is not excluded. With 3 locations
     * and 2 excluded, 3-2=1, so type 1 gives false. Any type other than 1 or 2 gives false.
     */
    public boolean isFallbackAvailable(int type) {
        switch (type) {
            case 1:
                return locationCount - excludedLocationCount > 1;
            case 2:
                return trackCount - excludedTrackCount > 1;
            default:
                return false;
        }
    }
}
