/*
 * Holds one shared balanced-power location request that asks for updates every 10 s, never faster
 * than 10 s, and only after moving at least 100 m.
 */
package app.location2

import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority

internal object LocationRequestDefaults {
    val defaultRequest: LocationRequest = LocationRequest.create()
        .setInterval(10000L)
        .setFastestInterval(10000L)
        .setSmallestDisplacement(100f)
        .setPriority(Priority.PRIORITY_BALANCED_POWER_ACCURACY)

}
