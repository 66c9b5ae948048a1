package app.geo

import address3.Coordinate
import com.google.android.gms.maps.model.LatLng

/** Between the app's coordinates and the map's LatLng. */
object LatLngMapper {
    fun toLatLng(coordinate: Coordinate): LatLng = LatLng(coordinate.latitude, coordinate.longitude)

    fun toCoordinate(latLng: LatLng): Coordinate = Coordinate(latLng.latitude, latLng.longitude)
}
