/*
 * Holds what a map needs to draw: its type, optional coordinates and the drop-off flag.
 */
package composables

import map.MapType
import com.google.android.gms.maps.model.LatLng

data class MapState(
    val mapType: MapType,
    val customerCoordinate: LatLng? = null,
    val riderCoordinate: LatLng? = null,
    val hubCoordinate: LatLng? = null,
    val isDropOff: Boolean = false,
)
