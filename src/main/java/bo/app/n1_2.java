/*
 * Returns the location's vertical accuracy in meters as a Double, or null when the Location
 * reports no vertical accuracy.
 */
package bo.app;

import android.location.Location;

public final class n1_2 {
    public static final Double a(n1_2 self, Location location) {
        if (location.hasVerticalAccuracy()) {
            return (double) location.getVerticalAccuracyMeters();
        } else {
            return null;
        }
    }
}
