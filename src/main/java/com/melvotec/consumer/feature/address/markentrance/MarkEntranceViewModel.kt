/*
 * Holds the map-marker state for the mark-entrance screen. It reads an Address from saved state
 * and starts with the marker at that address's coordinates. On each marker drag it resolves the
 * new position through the location resolver, pins the result onto the address, and replaces the
 * marker with the pinned coordinates. Camera moves and closing are sent as one-off effects through
 * a channel, exposed as events.
 */
package com.melvotec.consumer.feature.address.markentrance

import address.Address
import address.HasAddressAndCoordinateMismatch
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import effects.ViewEffect
import entrance.MarkEntranceAction
import entrance.MarkEntranceUiState
import formatting.AddressFormatter
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import location.LocationResolver
import mapping.toMapsLatLng

class MarkEntranceViewModel constructor(
    private val addressFormatter: AddressFormatter,
    private val hasAddressAndCoordinateMismatch: HasAddressAndCoordinateMismatch,
    private val locationResolver: LocationResolver,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Throws IllegalArgumentException when "KEY_ADDRESS" is missing. The uiState initializer reads
     * this value, so a missing address fails as soon as the view model is built.
     */
    private val addressState = lazy {
        requireNotNull(savedStateHandle.get<Address>("KEY_ADDRESS")) { "address can't be null" }
    }

    private val uiState = MutableStateFlow<MarkEntranceUiState>(
        MarkEntranceUiState.Loaded(
            mapMarkerLatLng = addressState.value.latLng.toMapsLatLng(),
        ),
    )

    /**
     * A default rendezvous channel makes send suspend until a collector takes the effect, so each
     * emit runs in its own coroutine. Through receiveAsFlow, each effect reaches only one
     * collector.
     */
    private val eventChannel = Channel<ViewEffect>()
    val events = eventChannel.receiveAsFlow()

    private fun emitEffect(viewEffect: ViewEffect) {
        viewModelScope.launch {
            eventChannel.send(viewEffect)
        }
    }

    private var updateAddressJob: Job? = null

    // Resolves the dragged marker position and moves the map marker to the pinned address
    private fun updateAddress(latLng: LatLng) {
        // Cancelling first stops a slow resolution from an earlier drag from overwriting the
        // marker after a newer drag.
        updateAddressJob?.cancel()
        updateAddressJob = viewModelScope.launch {
            // Each marker drag replaces the previous collection in viewModelScope.
            locationResolver.resolveFlow(latLng).onEach { location ->
                val pinpointedAddress = addressState.value.addAddressPin(
                    name = location.address.name ?: location.address.businessName,
                    mapMarker = location.mapMarker,
                    type = location.type ?: Address.Type.Primary,
                    entranceInfo = location.entranceInfo,
                    streetName = location.streetName,
                    streetNumber = location.streetNumber,
                    formattedAddress = addressFormatter.format(location.address),
                    postcodeArea = addressFormatter.getPostcodeArea(
                        location.address.postcode,
                    ),
                    isEditable = true,
                )

                // Every emission from the resolve flow replaces the whole state with a fresh
                // Loaded value.
                uiState.update {
                    MarkEntranceUiState.Loaded(
                        mapMarkerLatLng = pinpointedAddress.latLng.toMapsLatLng(),
                    )
                }
            }.collect()
        }
    }

    fun onAction(action: MarkEntranceAction) {
        when (action) {
            is MarkEntranceAction.LocationChanged -> {
                // A location change only moves the camera; it neither resolves an address nor
                // touches uiState.
                emitEffect(
                    ViewEffect.MoveCamera(
                        lat = action.latLng.latitude,
                        lng = action.latLng.longitude,
                    ),
                )
            }
            is MarkEntranceAction.Confirm -> {
                // Confirm only emits Close.
                emitEffect(ViewEffect.Close)
            }
            is MarkEntranceAction.MarkerDragged -> {
                updateAddress(action.latLng)
            }
        }
    }
}
