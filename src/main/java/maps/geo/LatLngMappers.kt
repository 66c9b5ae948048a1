/*
 * Maps a Coordinate to a LatLng, or returns null if either component is exactly 0.0.
 */
package maps.geo

import address3.Coordinate
import com.google.android.gms.maps.model.LatLng

fun address3.Coordinate.toLatLng() = takeIf {
    latitude != 0.0 && longitude != 0.0
}?.let { coordinate ->
    LatLng(coordinate.latitude, coordinate.longitude)
}
