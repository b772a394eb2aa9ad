/*
 * Immutable latitude and longitude pair in degrees. It is range-checked on construction and
 * compared by value.
 */
package unnamed;

import apkmanager.stringen.v1.Habb89b46;

public final class GeoPoint implements Coordinate {
    public final float latitude;
    public final float longitude;

    public GeoPoint(float latitude, float longitude) {
        boolean valid = false;
        // Bounds are inclusive: latitude runs from -90 to 90 and longitude from -180 to 180. NaN
        // fails every comparison, so it is treated as invalid.
        if (latitude >= -90.0f && latitude <= 90.0f && longitude >= -180.0f && longitude <= 180.0f) {
            valid = true;
        }
        Preconditions.check(Habb89b46._se_v1("").intern(), valid);
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null && GeoPoint.class == other.getClass()) {
            GeoPoint geoPoint = (GeoPoint) other;
            // Two points are equal only when both coordinates match exactly under float ==.
            return this.latitude == geoPoint.latitude && this.longitude == geoPoint.longitude;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 17/31 scheme. The constant 527 is 17 * 31, so the result is (latitudeHash
        // + 527) * 31 + longitudeHash.
        return Float.valueOf(this.longitude).hashCode() + ((Float.valueOf(this.latitude).hashCode() + 527) * 31);
    }

    @Override
    public final String toString() {
        return Habb89b46._se_v1("").intern() + this.latitude + Habb89b46._se_v1("").intern() + this.longitude;
    }
}
