package com.melvotec.consumer.feature.address.selectoutdoor

import com.google.android.gms.maps.model.LatLng

/**
 * Events emitted from the UI to the ViewModel.
 */
sealed class SelectOutdoorEvent {
    /**
     * Fired when the user confirms.
     */
    object ConfirmClicked : SelectOutdoorEvent()

    /**
     * Fired when the user clicks the back button.
     */
    object BackClicked : SelectOutdoorEvent()

    /**
     * Fired when the user clicks the close button.
     */
    object CloseClicked : SelectOutdoorEvent()

    /**
     * Fired when the user moves the map marker.
     *
     * @property newLatLng the new marker position
     */
    data class PinMoved(val newLatLng: LatLng) : SelectOutdoorEvent()

    /**
     * Fired when the user clicks the select button.
     *
     * @property latLng the selected map position
     */
    data class SelectClicked(val latLng: LatLng) : SelectOutdoorEvent()

    /**
     * Fired when the user clicks the manual entry button.
     */
    object ManualEntryClicked : SelectOutdoorEvent()

    /**
     * Fired when the user clicks the search button.
     */
    object SearchClicked : SelectOutdoorEvent()

    /**
     * Fired when the user clicks the current location button.
     */
    object CurrentLocationClicked : SelectOutdoorEvent()

    /**
     * Fired when no action is required.
     */
    object IgnoredEvent : SelectOutdoorEvent()
}
