/*
 * Confirms the pin the user placed by resolving a hub for the stored address, with its coordinate
 * replaced by the map pin and its comment by the typed one. On success it tracks the confirmation
 * with the pin and the hub slug, then closes the screen. Otherwise it shows a generic error. The
 * UI stays blocked until either outcome.
 */
package address.refinement.presentation

import app.analytics.events.AddressConfirmedTrackEvent
import app.geo.LatLngMapper
import app.product.api.Outcome
import com.pickery.app.R
import com.melvotec.consumer.commonsui.base.Route

internal suspend fun RouteViewModel.routeLoadCoroutine() {
    val delayJob = launchRouteLoad()
    val currentState = uiState.value
    val params = params.copy(
        coordinate = LatLngMapper.toCoordinate(currentState.mapState.latLng),
        comment = currentState.comment,
    )
    val hubResult = addressCartResolver.resolveAddress(params, false)
    if (hubResult is Outcome.Success) {
        val hub = hubResult.value
        // this.params is the address the screen opened with, while the local params holds the pin.
        val distance = geoDistance.distanceBetween(
            this.params.coordinate,
            LatLngMapper.toCoordinate(currentState.mapState.latLng),
        )
        with(mapTracker) {
            tracker.track(
                AddressConfirmedTrackEvent(
                    deliveryLat = currentState.mapState.latLng.latitude,
                    deliveryLng = currentState.mapState.latLng.longitude,
                    eventOrigin = origin.route,
                    hubSlug = hub.slug,
                    screenName = screen.route,
                ),
            )
        }
        sendRoute(Route.Close)
    } else {
        sendMessage(resources.getText(R.string.error_generic))
    }
    delayJob.cancel()
    updateState { it.copy(isUiBlocked = false) }
}
