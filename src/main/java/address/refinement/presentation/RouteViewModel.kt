/*
 * Backs the address refinement screen: its state lives in uiState, while routes and toast messages
 * each go out once through channels read as flows. Construction reads the address, an area flag
 * and the origin screen from the SavedStateHandle and throws if any of them is missing. It then
 * tracks a screen view and starts two loading coroutines. Actions and the extension coroutines in
 * this package change the screen through updateState, sendMessage, sendRoute and launchRouteLoad.
 * Each of these launches on viewModelScope, so its effect lands after the caller moves on.
 */
package address.refinement.presentation

import address3.Address
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.RouteResolver
import com.melvotec.consumer.feature.address.refinement.presentation.AddressRefinementAction
import com.melvotec.consumer.feature.address.refinement.presentation.handleAddressRefinementAction
import app.analytics.Screen
import app.analytics.events.ScreenViewedTrackEvent
import app.format.StringResources
import app.location.AddressCartResolver
import app.location.GeoDistance
import app.location.LocationFetcher
import maps.geo.toLatLng
import app.tracking2.MapTracker
import com.melvotec.consumer.commonsui.base.Route
import hub.RegionPreferenceUpdater
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pdt.info.EmailSubmitter
import pdt.info.PdtInfoLoader
import region.RegionLabels

class RouteViewModel(
    val addressCartResolver: AddressCartResolver,
    val regionPreferenceUpdater: RegionPreferenceUpdater,
    val resources: StringResources,
    val locationRepository: LocationFetcher,
    val geoDistance: GeoDistance,
    val mapTracker: MapTracker,
    val pdtInfoLoader: PdtInfoLoader,
    val joinWaitlistUseCase: EmailSubmitter,
    private val regionLabels: RegionLabels,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    val uiState = MutableStateFlow(AddressRefinementViewState.DEFAULT)

    /**
     * A rendezvous channel: send suspends until a collector takes the route, which is why
     * sendRoute sends from its own coroutine. receiveAsFlow hands each route to one collector
     * only.
     */
    val routeChannel = Channel<Route>()
    val routeFlow = routeChannel.receiveAsFlow()

    private val messageChannel = Channel<String>()
    val toastMessages = messageChannel.receiveAsFlow()

    /**
     * It is declared before init, so it is already set when the init block reads it, and a missing
     * address fails construction.
     */
    val params: Address = savedStateHandle.get<Address>("KEY_ADDRESS")
        ?: throw IllegalArgumentException("Address can't be null")

    init {
        // KEY_AREA is true for an address outside every delivery area.
        val isOutOfDeliveryArea = savedStateHandle.get<Boolean>("KEY_AREA")
            ?: throw IllegalArgumentException("Area can't be null")
        val location = params.coordinate.toLatLng() ?: LatLng(params.coordinate.latitude, params.coordinate.longitude)
        // The area flag picks the screen that the tracking events report.
        val screen = if (isOutOfDeliveryArea) Screen.OutsideDeliveryArea.instance else Screen.Address2.AddressRefinement.instance
        val origin = savedStateHandle.get<String>("KEY_ORIGIN_SCREEN")?.let { RouteResolver.findScreen(it) }
            ?: throw IllegalArgumentException("Origin screen can't be null")
        // Stored before any tracking or coroutine runs, since later events read screen and origin
        // back inside with(mapTracker).
        mapTracker.screen = screen
        mapTracker.origin = origin
        with(mapTracker) {
            tracker.track(
                ScreenViewedTrackEvent(
                    componentContent = location.toCoordinateKey(),
                    eventOrigin = origin.route,
                    screenName = screen.route,
                ),
            )
        }
        viewModelScope.launch {
            LoadAddressSuggestions(this@RouteViewModel, location, isOutOfDeliveryArea)
        }
        viewModelScope.launch {
            UpdatePinLocation(this@RouteViewModel, location, isOutOfDeliveryArea)
        }
    }

    /** The privacy policy page, opened from the waitlist's notice. */
    fun loadUserRoute() {
        viewModelScope.launch { sendRoute(Route.WebView(regionLabels.getPrivacyUrl())) }
    }

    /** The screen's actions, each handled in its own coroutine. */
    fun onEvent(action: AddressRefinementAction) {
        viewModelScope.launch { handleAddressRefinementAction(action, this@RouteViewModel) }
    }

    /**
     * Callers cancel the returned job when they are done, and a job cancelled before it runs never
     * blocks the UI.
     */
    fun launchRouteLoad(): Job = viewModelScope.launch {
        updateState { it.copy(isUiBlocked = true) }
    }

    fun sendMessage(message: String) {
        viewModelScope.launch { messageChannel.send(message) }
    }

    fun sendRoute(route: Route) {
        viewModelScope.launch { routeChannel.send(route) }
    }

    fun updateState(transform: (AddressRefinementViewState) -> AddressRefinementViewState) {
        // update reapplies transform until its compare-and-set succeeds, so concurrent updates are
        // not lost.
        viewModelScope.launch { uiState.update(transform) }
    }
}
