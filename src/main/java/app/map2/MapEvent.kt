/*
 * Sealed set of map screen actions, each handled in one branch of MapViewModel.handleEvent.
 */
package app.map2

import com.google.android.gms.maps.model.LatLng

sealed class MapEvent {
    data class ConfirmClicked(val latLng: LatLng, val distance: Int) : MapEvent()
    data class PinMoved(val newLatLng: LatLng) : MapEvent()
    object DismissClicked : MapEvent()
}
