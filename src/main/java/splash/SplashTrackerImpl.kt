/*
 * Sends the app-opened analytics event at most once per instance. A synchronized flag rejects
 * repeat calls, and the first call launches an IO coroutine that loads the selected address and
 * hub and builds the event from them.
 */
package splash

import address3.AddressRepository
import app.analytics.Tracker
import app.analytics.events.AppOpenedTrackEvent
import app.crash.logException
import app.di.AddressFormConfig
import app.hub.repository.HubClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SplashTrackerImpl(
    private val trackerManager: Tracker,
    private val addressRepository: AddressRepository,
    private val hubRepository: HubClient,
    addressFormConfig: AddressFormConfig,
) : SplashTracker {
    /**
     * Read and written only under the lock on this and never reset, so a second call on the same
     * instance is always rejected.
     */
    private var appOpenedTracked: Boolean = false
    /**
     * Its own IO scope lets trackAppOpened return without waiting for the loads or the track call.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    override fun trackAppOpened() {
        // Checking and setting the flag in one locked block stops two concurrent callers from both
        // getting past the check.
        synchronized(this) {
            if (appOpenedTracked) {
                // A repeat is reported as a logged exception rather than thrown, and returns
                // before anything is launched.
                logException(SplashTrackingException("appOpened event is already tracked in the same session."))
                return
            }
            appOpenedTracked = true
        }
        scope.launch {
            val selectedAddress = addressRepository.loadAddresses()
            val hasSelectedAddress = selectedAddress != null
            // A failed result becomes null through getOrNull, which leaves hubSlug null in the
            // event.
            val selectedHub = hubRepository.setEnabled(enabled = false).getOrNull()

            trackerManager.track(
                event =
                AppOpenedTrackEvent(
                    address = selectedAddress?.run { "$streetAddress, $postCode, $city" },
                    city = selectedAddress?.city,
                    countryIso = selectedAddress?.countryCode,
                    hubSlug = selectedHub?.slug,
                    hasSelectedAddress = hasSelectedAddress,
                )
            )
        }
    }
}
