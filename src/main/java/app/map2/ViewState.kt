/*
 * Holds one map view's title, coordinates, status flags, distance in meters and street address.
 */
package app.map2

import com.google.android.gms.maps.model.LatLng

data class ViewState(
    val title: String,
    val latLng: LatLng,
    val isInitial: Boolean,
    val isOutOfBounds: Boolean,
    val distanceInMeters: Int,
    val streetAddress: String
)
