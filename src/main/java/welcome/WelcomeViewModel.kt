/*
 * Holds the welcome screen's navigation and analytics. Routes are sent into a channel and exposed
 * as a flow for the activity to collect. Click and screen-view events go to the Tracker.
 * Construction records a screen view and may queue a deep-link route taken from saved state.
 */
package welcome

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Screen
import app.analytics.Tracker
import app.analytics.events.ClickTrackEvent
import app.analytics.events.ScreenViewedTrackEvent
import app.deeplink.ResetPasswordLinks
import address3.AddressRepository
import com.melvotec.consumer.commonsui.base.Route
import hub.RegionPreferenceUpdater
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class WelcomeViewModel(
    private val regionPreferenceUpdater: RegionPreferenceUpdater,
    private val addressRepository: AddressRepository,
    private val tracker: Tracker,
    resetPasswordLinks: ResetPasswordLinks,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Channel() with no capacity is a rendezvous channel. Each send suspends until a collector
     * receives, so a route queued before collection starts waits instead of being lost.
     * receiveAsFlow gives each route to one collector only.
     */
    private val routeFlow = Channel<Route>()
    val routes = routeFlow.receiveAsFlow()

    init {
        tracker.track(ScreenViewedTrackEvent(screenName = Screen.Welcome.instance.route))

        // A deferred deep link is only opened when ResetPasswordLinks accepts it
        val deferredDeepLink = savedStateHandle.get<String>("KEY_DEFERRED_DEEP_LINK")
        // Regex.matches needs the whole string to match. A link with extra text around a matching
        // part is not opened.
        if (deferredDeepLink != null && ResetPasswordLinks.resetPasswordRegex.matches(deferredDeepLink)) {
            navigate(Route.DeepLink(deferredDeepLink))
        }
    }

    /**
     * If updateRegion throws, the Home route is never sent.
     */
    suspend fun guestLogin() {
        trackEvent(event = "browse_as_guest")
        regionPreferenceUpdater.updateRegion()
        navigate(Route.Home())
    }

    fun navigate(route: Route) {
        // A new coroutine is launched per route, so navigate can be called from non-suspending
        // code such as init.
        viewModelScope.launch {
            routeFlow.send(route)
        }
    }

    fun trackEvent(event: String) {
        tracker.track(
            ClickTrackEvent(event, screenName = Screen.Welcome.instance.route),
        )
    }
}
