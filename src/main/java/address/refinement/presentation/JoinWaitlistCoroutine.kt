package address.refinement.presentation

import app.analytics.events.SectionViewedTrackEvent
import maps.geo.toLatLng
import pdt.info.GenericError
import pdt.info.InvalidEmailError
import pdt.info.Success

/**
 * Submits the email with the original address fields. Loading is cleared before the result is
 * handled.
 */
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
    loading.cancel()
    updateState { it.copy(mapState = it.mapState.copy(loading = false)) }
    when (result) {
        Success -> {
            // Only success clears waitlistInfo. Both errors leave it unchanged and just show a
            // message.
            updateState { it.copy(waitlistInfo = null) }
            val latLng = params.coordinate.toLatLng()
            with(mapTracker) {
                tracker.track(
                    SectionViewedTrackEvent(
                        componentContent = latLng.toCoordinateKey(),
                        componentName = "join_waitlist_success",
                        eventOrigin = screen.route,
                    ),
                )
            }
        }

        InvalidEmailError -> sendMessage(resources.getText(R.string.invalid_email_error))
        GenericError -> sendMessage(resources.getText(R.string.generic_error))
    }
}
