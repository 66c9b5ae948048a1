/*
 * Keeps a tracker and two screen values, along with a helper that turns map coordinates into a
 * text key.
 */
package app.tracking2

import app.analytics.Screen
import app.analytics.Tracker
import com.google.android.gms.maps.model.LatLng

public class MapTracker(public val tracker: Tracker) {

    /**
     * Reading this or origin before it is assigned throws UninitializedPropertyAccessException.
     */
    public lateinit var screen: Screen
    public lateinit var origin: Screen

    public fun LatLng.toCoordinateKey(): String {
        // For example, latitude 1.5 and longitude -2.0 give "1.5|-2.0".
        return "${latitude}|${longitude}"
    }
}
