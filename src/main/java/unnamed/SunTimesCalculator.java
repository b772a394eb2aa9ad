package unnamed;

// Sunrise and sunset of one day at a place (the sunrise equation): nextTime = sunrise, previousTime = sunset
// (ms, -1 when the sun does not rise or set that day); status 1 = night, 0 = day at the given time.
public final class SunTimesCalculator {
    public static SunTimesCalculator instance;

    public int status;
    public long nextTime;
    public long previousTime;

    public void update(long time, double latitude, double longitude) {
        double julianDay = time / 86400000.0 + 2440587.5;
        double cycle = Math.rint(julianDay - 2451545.0009 + longitude / 360.0);
        double meanSolarNoon = 2451545.0009 - longitude / 360.0 + cycle;
        double anomaly = Math.toRadians((357.5291 + 0.98560028 * (meanSolarNoon - 2451545.0)) % 360.0);
        double center = 1.9148 * Math.sin(anomaly) + 0.02 * Math.sin(2 * anomaly) + 0.0003 * Math.sin(3 * anomaly);
        double eclipticLongitude = Math.toRadians((Math.toDegrees(anomaly) + center + 180.0 + 102.9372) % 360.0);
        double transit = meanSolarNoon + 0.0053 * Math.sin(anomaly) - 0.0069 * Math.sin(2 * eclipticLongitude);
        double declination = Math.asin(Math.sin(eclipticLongitude) * Math.sin(Math.toRadians(23.44)));
        double lat = Math.toRadians(latitude);
        double cosHourAngle = (Math.sin(Math.toRadians(-0.83)) - Math.sin(lat) * Math.sin(declination))
                / (Math.cos(lat) * Math.cos(declination));
        if (cosHourAngle >= 1) {
            // polar night
            status = 1;
            nextTime = -1;
            previousTime = -1;
            return;
        }
        if (cosHourAngle <= -1) {
            // midnight sun
            status = 0;
            nextTime = -1;
            previousTime = -1;
            return;
        }
        double hourAngle = Math.toDegrees(Math.acos(cosHourAngle)) / 360.0;
        nextTime = Math.round((transit - hourAngle - 2440587.5) * 86400000.0);
        previousTime = Math.round((transit + hourAngle - 2440587.5) * 86400000.0);
        status = time > nextTime && time < previousTime ? 0 : 1;
    }
}
