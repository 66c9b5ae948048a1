package app.tracking2

import app.analytics.Screen
import app.analytics.Tracker
import com.google.android.gms.maps.model.LatLng

public class MapTracker(public val tracker: Tracker) {

    public var pendingLocation: Screen.Location? = null
    public var lastLocation: Screen.Location? = null

    public companion object {
        /**
         * Joins latitude and longitude with "|", so 52.5 and 13.4 give "52.5|13.4".
         */
        @JvmStatic
        public fun toCoordinateKey(location: LatLng): String {
            return "${location.latitude}|${location.longitude}"
        }
    }
}
