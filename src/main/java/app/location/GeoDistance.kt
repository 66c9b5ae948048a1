/*
 * Computes the distance in metres between two coordinates using Location.distanceBetween.
 */
package app.location

import address3.Coordinate
import android.location.Location

class GeoDistance {
    suspend fun distanceBetween(a: Coordinate, b: Coordinate): Float {
        // One slot is enough, because distanceBetween writes the distance at index 0.
        val results = FloatArray(1)
        Location.distanceBetween(
            a.latitude, a.longitude,
            b.latitude, b.longitude,
            results,
        )
        return results[0]
    }
}
