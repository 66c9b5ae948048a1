/*
 * Submits an email to the waitlist along with the postcode, country, city and street of the
 * address the screen was opened with, and blocks the UI while the call runs. On success it shows
 * the confirmation and tracks a section view keyed by the address coordinate. On an invalid-email
 * or generic error it only posts a toast message.
 */
package address.refinement.presentation

import app.analytics.events.SectionViewedTrackEvent
import com.google.android.gms.maps.model.LatLng
import com.pickery.app.R
import maps.geo.toLatLng
import pdt.info.GenericError
import pdt.info.InvalidEmailError
import pdt.info.Success

internal suspend fun RouteViewModel.joinWaitlistCoroutine(value: String) {
    val loading = launchRouteLoad()
    val params = params
    val result = joinWaitlistUseCase.submitEmail(
        value,
        params.postCode,
        params.countryCode,
        params.city,
        params.streetAddress,
    )
    // Cancelling stops the blocking update if that update has not run yet, and the next line
    // unblocks the UI either way.
    loading.cancel()
    updateState { it.copy(isUiBlocked = false) }
    when (result) {
        Success -> {
            // Only success shows the confirmation. Both errors leave the form as it is and just
            // show a message.
            updateState { it.copy(showWaitListConfirmation = true) }
            // toLatLng can yield null, so a LatLng is then built from the raw latitude and
            // longitude.
            val latLng = params.coordinate.toLatLng() ?: LatLng(params.coordinate.latitude, params.coordinate.longitude)
            with(mapTracker) {
                tracker.track(
                    SectionViewedTrackEvent(
                        componentContent = latLng.toCoordinateKey(),
                        componentName = "join_waitlist_success",
                        eventOrigin = origin.route,
                        screenName = screen.route,
                    ),
                )
            }
        }

        InvalidEmailError -> sendMessage(resources.getText(R.string.waitlist_invalid_email_error))
        GenericError -> sendMessage(resources.getText(R.string.error_generic))
    }
}
