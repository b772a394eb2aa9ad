package unnamed;

import apkmanager.stringen.v1.Habb89b46;

public final class GeoPoint implements Coordinate {
    public final float latitude;
    public final float longitude;

    public GeoPoint(float latitude, float longitude) {
        boolean z = false;
        if (latitude >= -90.0f && latitude <= 90.0f && longitude >= -180.0f && longitude <= 180.0f) {
            z = true;
        }
        Preconditions.check(Habb89b46._se_v1("").intern(), z);
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && GeoPoint.class == obj.getClass()) {
            GeoPoint geoPoint = (GeoPoint) obj;
            return this.latitude == geoPoint.latitude && this.longitude == geoPoint.longitude;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.valueOf(this.longitude).hashCode() + ((Float.valueOf(this.latitude).hashCode() + 527) * 31);
    }

    @Override
    public final String toString() {
        return Habb89b46._se_v1("").intern() + this.latitude + Habb89b46._se_v1("").intern() + this.longitude;
    }
}
