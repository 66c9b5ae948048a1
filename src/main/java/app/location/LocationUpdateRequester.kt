/*
 * Gets one position without requesting updates: with either location permission held, it reads
 * each enabled provider's cached last fix and returns the newest as a Coordinate, otherwise null.
 */
package app.location

import address3.Coordinate
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager

/** The device's location once: the freshest fix its location providers hold, or null without permission or fix. */
class LocationUpdateRequester(private val context: Context) {

    @SuppressLint("MissingPermission")
    suspend fun requestSingleLocation(): Coordinate? {
        val granted = listOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION).any {
            context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED
        }
        if (!granted) return null
        val manager = context.getSystemService(LocationManager::class.java) ?: return null
        // Providers without a cached fix drop out; fixes timed 100 and 250 give the 250 one, and
        // none left gives null.
        return manager.getProviders(true)
            .mapNotNull { manager.getLastKnownLocation(it) }
            .maxByOrNull { it.time }
            ?.let { Coordinate(it.latitude, it.longitude) }
    }
}
