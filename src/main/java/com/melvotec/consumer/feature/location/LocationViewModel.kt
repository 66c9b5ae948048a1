/*
 * Drives a delivery-location screen: the view sends LocationAction values to onAction, which
 * either answers at once or launches work in viewModelScope. Results reach the view through the
 * public MutableLiveData fields, and one-shot events go through the inherited effects stream.
 * Before some actions start, sessionStore receives a numeric loading status. The delivery-area
 * check runs before the device coordinate is read, and an unavailable area becomes an event rather
 * than a returned value.
 */
package com.melvotec.consumer.feature.location

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.pickery.app.R
import app.compose.content.ConsumableEvent
import mvi.MviViewModel
import df.ViewEffect
import kotlinx.coroutines.launch
import sj.LocationAction
import sj.DeliveryAddressSource
import sj.SessionStore
import uj.SuggestionState
import hn.Address
import ve.DeliveryArea
import sj.LocationEvent
import ve.Result
import vn.CurrentCoordinateSource
import vn.DeliveryAreaSource
import vn.DeliveryAreasSource
import vn.LocationSettings
import vn.PlaceDetailsSource
import vn.PlacePrediction
import vn.PlaceSuggestionSource
import hn.AddressRepository
import nm.CartRepository
import xm.HubRepository
import vj.SearchTracker
import app.format.StringResources as StringProvider
import app.places.ReverseGeocoder

/**
 * savedStateHandle is not kept as a property; only the two lazy arguments below read it.
 */
class LocationViewModel(
    private val deliveryAreaSource: DeliveryAreaSource,
    private val currentCoordinateSource: CurrentCoordinateSource,
    private val deliveryAreasSource: DeliveryAreasSource,
    private val reverseGeocoder: ReverseGeocoder,
    private val placeDetailsSource: PlaceDetailsSource,
    private val searchTracker: SearchTracker,
    private val placeSuggestionSource: PlaceSuggestionSource,
    private val locationSettings: LocationSettings,
    private val addressRepository: AddressRepository,
    private val stringProvider: StringProvider,
    private val deliveryAddressSource: DeliveryAddressSource,
    private val cartRepository: CartRepository,
    private val hubRepository: HubRepository,
    private val sessionStore: SessionStore,
    savedStateHandle: SavedStateHandle,
) : MviViewModel() {

    /**
     * Read once, on first access; a missing key gives false, and the value then stays fixed for
     * this ViewModel even if the handle changes later.
     */
    private val isEditMode: Boolean by lazy { savedStateHandle["isEditMode"] ?: false }
    private val searchQueryArg: String by lazy { savedStateHandle["searchQuery"] ?: "" }

    /**
     * Nullable so that no address can be posted; it is set either from the device coordinate or
     * from a Select action's address.
     */
    val selectedAddress = MutableLiveData<Address?>()

    val deliveryAreas = MutableLiveData<List<DeliveryArea>>()

    val suggestions = MutableLiveData<SuggestionState>()

    val addresses = MutableLiveData<List<PlacePrediction>>()

    val isLoading = MutableLiveData(false)

    val isLocating = MutableLiveData(false)

    val isSubmitting = MutableLiveData(false)

    private val locationState: LocationState by lazy { createLocationState() }

    private fun createLocationState(): LocationState = LocationState()

    /**
     * Fetches with resolveIfNeeded = true. Available gives true. Unavailable emits an Unavailable
     * event with the status value, then gives false. Error gives false without any event, so
     * callers cannot tell it apart from an unavailable area.
     */
    private suspend fun checkDeliveryAvailable(): Boolean =
        when (val result = deliveryAreaSource.fetch(resolveIfNeeded = true)) {
            is Result.Success -> when (val status = result.value) {
                is DeliveryAreaSource.DeliveryAreaState.Available -> true
                is DeliveryAreaSource.DeliveryAreaState.Unavailable -> {
                    emitEvent(LocationEvent.Unavailable(status.value))
                    false
                }
            }

            is Result.Error -> false
        }

    /**
     * Each call replaces the current effects value with a new ConsumableEvent wrapping the event.
     */
    private fun emitEvent(event: LocationEvent) {
        effects.value = ConsumableEvent(event)
    }

    private fun loadCurrentCoordinate() {
        // The status is set synchronously, before the coroutine starts, so it is stored even when
        // the area check later fails.
        setLoadingStatus(1)
        viewModelScope.launch {
            if (checkDeliveryAvailable()) {
                // isLocating is true only while get() suspends, and the coordinate is read only
                // after the area check passed.
                isLocating.value = true
                selectedAddress.value = currentCoordinateSource.get()
                isLocating.value = false
            }
        }
    }

    private fun loadDeliveryAreaCoordinates() {
        viewModelScope.launch {
            val result = deliveryAreasSource.fetch()
            // On error this emits an Error event and still posts an empty list, so observers of
            // deliveryAreas always receive a value.
            val areas = when (result) {
                is Result.Success -> result.value
                is Result.Error -> {
                    emitEvent(LocationEvent.Error)
                    emptyList()
                }
            }
            deliveryAreas.value = areas
        }
    }

    private fun pickSuggestion(action: LocationAction.PickSuggestion) {
        TODO("Not yet implemented")
    }

    private fun submitLocation() {
        TODO("Not yet implemented")
    }

    private fun selectAddress(action: LocationAction.Search) {
        TODO("Not yet implemented")
    }

    /**
     * The when covers every action; some branches act inline and others launch a coroutine that is
     * not awaited.
     */
    override fun onAction(action: LocationAction) {
        when (action) {
            LocationAction.Back -> emitEffect(ViewEffect.Close)
            is LocationAction.Select -> {
                if (isEditMode) {
                    setLoadingStatus(5)
                }
                // The area fetch is launched and not awaited, so selectedAddress is assigned right
                // after the launch without waiting for the fetch result.
                loadDeliveryAreaCoordinates()
                selectedAddress.value = action.address
            }

            is LocationAction.Query -> {
                // The query is copied into a local before launch so the coroutine uses this
                // action's text.
                val query = action.query
                viewModelScope.launch { searchPlaces(query) }
            }

            is LocationAction.Search -> viewModelScope.launch { selectAddress(action) }
            LocationAction.Retry -> {
                // Both loads are launched independently; neither waits for the other, and their
                // results may arrive in either order.
                loadDeliveryAreaCoordinates()
                loadCurrentCoordinate()
            }

            LocationAction.Submit -> {
                // The status is stored before the coroutine is launched.
                setLoadingStatus(4)
                viewModelScope.launch { submitLocation() }
            }

            LocationAction.UseCurrentLocation -> loadCurrentCoordinate()
            LocationAction.Confirm -> viewModelScope.launch { handleConfirm() }
            LocationAction.OpenSettings -> emitEvent(LocationEvent.OpenSettings)
            is LocationAction.PickSuggestion -> {
                setLoadingStatus(3)
                viewModelScope.launch { pickSuggestion(action) }
            }

            is LocationAction.Dismiss -> viewModelScope.launch { handleClose() }
            LocationAction.NavigateBack -> viewModelScope.launch { handleBack() }
            is LocationAction.StopLocating -> viewModelScope.launch { toggleLocating(false) }
            is LocationAction.StartLocating -> viewModelScope.launch { toggleLocating(true) }
            LocationAction.JoinWaitlist -> {
                val url = stringProvider.getString(R.string.url_waitlist)
                // An empty waitlist string produces an Error event instead of an OpenUrl effect.
                if (url.isEmpty()) {
                    emitEvent(LocationEvent.Error)
                } else {
                    emitEffect(ViewEffect.OpenUrl(url))
                }
            }
        }
    }

    /**
     * Called synchronously at the start of actions, before any coroutine work, so the stored
     * status changes first.
     */
    private fun setLoadingStatus(status: Int) {
        // The session store keeps the status by its name; status 3 keeps the pending entry
        sessionStore.updateStatus(androidx.appcompat.widget.k_2.a(status))
        // For example, status 4 from Submit clears pending, while status 3 from PickSuggestion
        // leaves it in place.
        if (status != 3) {
            sessionStore.pending = null
        }
    }

    private fun searchPlaces(query: String) {

    }

    private fun toggleLocating(value: Boolean) {
        TODO("Not yet implemented")
    }

    private fun handleClose() {
        TODO("Not yet implemented")
    }

    private fun handleConfirm() {
        TODO("Not yet implemented")
    }

    private fun handleBack() {
        TODO("Not yet implemented")
    }


}
