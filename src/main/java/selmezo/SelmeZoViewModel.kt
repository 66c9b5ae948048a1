/*
 * Turns screen events into state changes and one-off navigation routes for an address confirmation
 * screen. handleEvent launches a coroutine for each event. It either reduces a Mutation into the
 * AddressUiState flow or sends a Route down a channel that the activity collects. The address and
 * the flow's origin come from SavedStateHandle and are read lazily on first use. Saving resolves
 * the address, then routes by origin on success or stores a localized error on failure.
 */
package selmezo

import address3.Address
import address3.AddressRepository
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Screen
import app.analytics.Tracker
import app.analytics.events.ClickTrackEvent
import app.analytics.events.ScreenViewedTrackEvent
import app.format.StringResources
import app.location.AddressCartResolver
import app.location.LocationFetcher
import app.map.AddressMapState
import app.geo.LatLngMapper
import app.R
import app.product.api.Outcome
import app.sections.mapping.toSections
import com.melvotec.consumer.commonsui.base.Route
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

internal class SelmeZoViewModel(
    private val addressSaver: AddressCartResolver,
    private val deliveryAreaService: LocationFetcher,
    private val resourceProvider: StringResources,
    private val savedState: SavedStateHandle,
    private val tracker: Tracker,
    private val addressRepository: AddressRepository
) : ViewModel() {
    private val mutableState = MutableStateFlow(AddressUiState())
    val state = mutableState.asStateFlow()

    /**
     * The channel is unbuffered, so navigate suspends until a collector receives the route, and
     * receiveAsFlow hands each route to only one collector.
     */
    private val eventChannel = Channel<Route>()
    val events = eventChannel.receiveAsFlow()

    /**
     * Read on first use. The cast throws if the key is absent, so the screen must be opened with
     * this extra.
     */
    private val currentAddress: Address by lazy {
        (savedState.get<Address>(KEY_SHIPPING_ADDRESS) as Address)
    }

    /**
     * Same rule as currentAddress: this extra must be present or the first read throws.
     */
    private val entryPoint: Route.NavigationRequest.Origin by lazy {
        (savedState.get<Route.NavigationRequest.Origin>(KEY_AUTH_ENTRY_POINT) as Route.NavigationRequest.Origin)
    }

    init {
        // Sent once for each view model instance, so a configuration change that keeps the view
        // model does not resend it.
        tracker.track(ScreenViewedTrackEvent(screenName = Screen.Address2.SelmeZo.instance.route))
    }

    fun handleEvent(event: AddressViewEvent) {
        // Each event runs in its own coroutine. A suspended save or fetch does not block later
        // events, and their reductions may interleave.
        viewModelScope.launch {
            when (event) {
                is OnCreate -> loadDeliveryAreas(currentAddress)
                is OnResume -> addressRepository.syncAddresses()
                is ConsumeMessage -> reduce(MessageConsumed)
                is OnEnterManuallyClicked -> {
                    tracker.track(
                        ClickTrackEvent(
                            screenName = Screen.Address2.SelmeZo.instance.route,
                            componentName = "bottom_sheet",
                            componentContent = "enter_manually"
                        )
                    )
                    // The street address travels in the request's errorMessage field.
                    navigate(
                        Route.NavigationRequest(
                            screen = Screen.Address2.SelmeZo.instance,
                            origin = entryPoint,
                            errorMessage = currentAddress.streetAddress
                        )
                    )
                }

                is OnSaveClicked -> saveAddress()
                is OnBackPressed -> navigate(Route.Dismiss)
            }
        }
    }

    /**
     * Builds the new state from a copy of the current value, keeping every field the mutation does
     * not touch.
     */
    private fun reduce(mutation: Mutation) {
        val state = mutableState.value
        val newState = when (mutation) {
            is AddressReceived -> state.copy(
                address = mutation.address,
                mapState = state.mapState.copy(latLng = LatLngMapper.toLatLng(mutation.address.coordinate))
            )

            is SaveAddressFailed -> state.copy(errorMessage = mutation.errorMessage)
            is MessageConsumed -> state.copy(errorMessage = null)
            is DeliveryAreasReceived -> state.copy(
                mapState = state.mapState.copy(deliveryAreas = mutation.deliveryAreas.toImmutableList())
            )
        }
        mutableState.value = newState
    }

    private suspend fun navigate(route: Route) {
        eventChannel.send(route)
    }

    private suspend fun loadDeliveryAreas(address: Address) {
        // The address is reduced before the fetch, so the map centers on it even while delivery
        // areas are still loading.
        reduce(AddressReceived(address))
        // Any outcome other than Success yields an empty list. For example, a failed fetch reduces
        // DeliveryAreasReceived with no polygons instead of showing an error.
        val areas = (deliveryAreaService.fetchLocations() as? Outcome.Success)?.value.orEmpty()
        reduce(DeliveryAreasReceived(areas.toSections()))
    }

    private suspend fun saveAddress() {
        val currentScreen = Screen.Address2.SelmeZo.instance
        tracker.track(
            ClickTrackEvent(
                screenName = currentScreen.route,
                componentName = "bottom_sheet",
                componentContent = "yes_save"
            )
        )
        val address = currentAddress
        // The address resolved is the saved-state one, not the one carried by OnSaveClicked.
        when (val outcome = addressSaver.resolveAddress(address, shouldTrack = true)) {
            is Outcome.Success -> when (entryPoint) {
                // Each of the three origins maps to exactly one route. REGISTRATION opens the
                // current screen with false, BACK goes back, and NAVBAR follows a deferred deep
                // link.
                Route.NavigationRequest.Origin.REGISTRATION ->
                    navigate(Route.ScreenRoute(currentScreen, false))

                Route.NavigationRequest.Origin.BACK ->
                    navigate(Route.Back)

                Route.NavigationRequest.Origin.NAVBAR ->
                    navigate(Route.DeferredDeepLink(savedState.get<String>("KEY_DEFERRED_DEEP_LINK")))
            }

            is Outcome.Failure -> {
                val message: String = resourceProvider.getText(
                    R.string.address2_save_error
                )
                // The failure message stays in state until ConsumeMessage clears it.
                reduce(SaveAddressFailed(message))
            }
        }
    }

    companion object {
        /** The extras (saved-state keys) the screen is opened with: the address to confirm and where the flow began. */
        const val KEY_SHIPPING_ADDRESS = "KEY_SHIPPING_ADDRESS"
        /**
         * The keys must match the extras the screen is launched with, because currentAddress and
         * entryPoint throw when their key is missing.
         */
        const val KEY_AUTH_ENTRY_POINT = "KEY_AUTH_ENTRY_POINT"
    }
}
