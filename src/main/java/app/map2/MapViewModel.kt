/*
 * Backs the map pin screen by building the first sheet state from SavedStateHandle values and then
 * reacting to each MapEvent. Confirm and dismiss send a Route through a channel exposed as
 * routeFlow. Pin moves measure the distance from the original pin and pass a moved copy of the
 * address to the saver. They then update sheetStateFlow according to the saver's Boolean result.
 */
package app.map2

import address3.Address as Address2
import address3.AddressSaver
import address3.Coordinate
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Screen
import app.analytics.events.ClickTrackEvent
import app.analytics.events.ScreenViewedTrackEvent
import app.analytics.events.SectionViewedTrackEvent
import app.common.CartPreorderHandler
import app.common.SectionStateLambda
import app.location.GeoDistance
import app.maps.LatLngMapper
import app.util.MathUtils
import com.melvotec.consumer.commonsui.base.Route
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class MapViewModel(
    private val distanceCalculator: GeoDistance,
    private val hasAddressAndCoordinateMismatch: AddressSaver,
    private val analytics: MapAnalyticsHolder,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Both lazy values are read during construction by the initial state below, so a saved value
     * of another type fails there with a ClassCastException.
     */
    private val title = lazy(CartPreorderHandler(savedStateHandle, 1))
    private val pinDataLazy = lazy(SectionStateLambda(savedStateHandle, 1))
    /**
     * The lazy value is cached, so this is always the starting address; moves never replace it,
     * and every distance is measured from the original pin, not the last moved one.
     */
    private val pinData: Address2 get() = pinDataLazy.value as Address2

    /**
     * Default capacity is rendezvous, so each send suspends until a collector of routeFlow takes
     * the route, and each route reaches only one collector.
     */
    private val routeChannel = Channel<Route>()
    val sheetStateFlow = MutableStateFlow(ViewState(
        title = title.value as String,
        latLng = LatLngMapper.toLatLng(pinData.coordinate),
        isInitial = true,
        isOutOfBounds = false,
        distanceInMeters = 0,
        streetAddress = "",
    ))

    val routeFlow = routeChannel.receiveAsFlow()

    private var pinMoveJob: Job? = null

    init {
        analytics.tracker.track(ScreenViewedTrackEvent(screenName = Screen.Address2.AddressEntrance.route))
    }

    fun handleEvent(event: MapEvent) {
        when (event) {
            is MapEvent.ConfirmClicked -> {
                val route = Route.ConfirmedLocation(event.latLng.latitude, event.latLng.longitude)
                // Launched because send suspends until a collector is ready.
                viewModelScope.launch {
                    routeChannel.send(route)
                }

                // The reported distance comes from the event, not from the sheet state.
                val clickEvent = ClickTrackEvent(VALUE_ENTRANCE_CONFIRM_BUTTON, event.distance.toString(), Screen.Address2.AddressEntrance.route)
                analytics.tracker.track(clickEvent)
            }

            MapEvent.DismissClicked -> viewModelScope.launch { routeChannel.send(Route.Dismiss) }
            is MapEvent.PinMoved -> {
                val latLng = event.newLatLng
                // Each move replaces the previous move's coroutine, so an older, slower save cannot
                // land after a newer one.
                pinMoveJob?.cancel()
                pinMoveJob = viewModelScope.launch {
                    val currentLatLng = LatLngMapper.toLatLng(pinData.coordinate)
                    // The distance is rounded and then compared with 1 below; a result of 0, for
                    // example, ends the coroutine with no tracking, save or state change, so the
                    // sheet keeps its previous position.
                    val distance = MathUtils.roundToInt(
                        distanceCalculator.distanceBetween(
                            LatLngMapper.toCoordinate(currentLatLng),
                            LatLngMapper.toCoordinate(latLng)))

                    if (distance < 1) return@launch

                    analytics.tracker.track(ClickTrackEvent(VALUE_LOCATION_PIN, distance.toString(), Screen.Address2.AddressEntrance.route))
                    // The saver gets a copy carrying the new coordinate, and a true result is
                    // treated as out of bounds.
                    val isOutOfBounds = hasAddressAndCoordinateMismatch.save(
                        pinData.copy(
                            coordinate = Coordinate(
                                lat = latLng.latitude,
                                lng = latLng.longitude
                            )
                        )
                    )
                    // Out of bounds keeps the last accepted latLng and distance and shows the
                    // original pin's street address.
                    if (isOutOfBounds) {
                        sheetStateFlow.value = sheetStateFlow.value.copy(
                            isInitial = false,
                            isOutOfBounds = true,
                            streetAddress = pinData.streetAddress,
                        )
                        analytics.tracker.track(
                            SectionViewedTrackEvent(
                                VALUE_LOCATION_PIN_EXCEEDED_DISTANCE_TEXT, Screen.Address2.AddressEntrance.route
                            )
                        )
                    } else {
                        // streetAddress is left as it is, so it keeps any value set by an earlier
                        // out-of-bounds result.
                        sheetStateFlow.value = sheetStateFlow.value.copy(
                            latLng = latLng,
                            isInitial = false,
                            isOutOfBounds = false,
                            distanceInMeters = distance,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Labels sent with the click and section-viewed tracking events.
 */
private const val VALUE_ENTRANCE_CONFIRM_BUTTON = "entrance_confirm_button"
private const val VALUE_LOCATION_PIN = "location_pin"
private const val VALUE_LOCATION_PIN_EXCEEDED_DISTANCE_TEXT = "location_pin_exceeded_distance_text"
