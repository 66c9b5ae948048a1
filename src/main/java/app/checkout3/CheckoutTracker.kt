/*
 * Builds address and hub analytics events from repository data and sends each one through the
 * tracker. Each suspend function fetches everything it needs itself, so the calls need no
 * particular order and share no state beyond the injected collaborators. When an address or hub is
 * missing, its fields fall back to empty strings, zero coordinates or false before the event is
 * tracked.
 */
package app.checkout3

import address3.AddressRepository
import app.analytics.Screen
import app.analytics.Tracker
import app.analytics.events.AddressAddNewClickedTrackEvent
import app.analytics.events.AddressChangeSelectedTrackEvent
import app.analytics.events.AddressChangeViewedTrackEvent
import app.analytics.events.AddressTooltipViewedTrackEvent
import app.analytics.events.ClickTrackEvent
import app.delivery2.AddressListBuilder
import app.hub.repository.HubClient
import app.pdt.repository.ServiceAreaRepository

@Suppress("UNCHECKED_CAST", "LongParameterList")
internal class CheckoutTracker(
    private val tracker: Tracker,
    private val hubRepository: HubClient,
    private val addressRepository: AddressRepository,
    private val pdtRepository: ServiceAreaRepository,
    private val addressListBuilder: AddressListBuilder,
) {
    /**
     * The hub count is the size of the built address item list, and the postcode is empty when no
     * address loads.
     */
    suspend fun sendHubCount() {
        val hubCount = addressListBuilder.buildAddressItems().size
        val postCode = addressRepository.loadAddresses()?.postCode ?: ""
        tracker.track(
            AddressChangeViewedTrackEvent(
                hubsFoundCount = hubCount,
                postcodeEntered = postCode,
            ),
        )
    }

    /**
     * Gathers the address, hub, item count and service-area result into one event. A missing
     * address gives 0.0 coordinates and an empty postcode, and a missing hub gives an empty city
     * and slug and false availability.
     */
    suspend fun sendSummary() {
        val address = addressRepository.loadAddresses()
        val hub = hubRepository.setEnabled(false).getOrNull()
        val hubCount = addressListBuilder.buildAddressItems().size
        // The service-area result is converted to Int and sent as the delivery ETA.
        val pdtCount = pdtRepository.refreshServiceArea(false).toInt()
        tracker.track(
            AddressChangeSelectedTrackEvent(
                availableResultsCount = hubCount,
                deliveryEta = pdtCount,
                deliveryLat = address?.coordinate?.latitude ?: 0.0,
                deliveryLng = address?.coordinate?.longitude ?: 0.0,
                deliveryPostcode = address?.postCode ?: "",
                hubCity = hub?.cityName ?: "",
                hubSlug = hub?.slug ?: "",
                userAreaAvailable = hub?.deliversToRequestedLocation ?: false,
            ),
        )
    }

    /**
     * componentContent is null when clearAddresses returns false. Otherwise an outdoors address
     * gives meeting_point, and any other address, or no address at all, gives address.
     */
    suspend fun sendAddressLine() {
        val result = addressRepository.clearAddresses()
        val componentContent =
            if (!result) {
                null
            } else {
                if (addressRepository.loadAddresses()?.isOutdoors == true) {
                    "meeting_point"
                } else {
                    "address"
                }
            }
        // screenName is always the Home screen route, whichever screen calls this.
        tracker.track(
            ClickTrackEvent(
                componentContent = componentContent,
                componentName = "address_line",
                screenName = Screen.Home.instance.route,
            ),
        )
    }

    suspend fun sendItemCount() {
        val hubCount = addressListBuilder.buildAddressItems().size
        tracker.track(AddressAddNewClickedTrackEvent(hubCount))
    }

    suspend fun sendProductLookup(
        postCode: String,
        productId: String,
    ) {
        // Unlike sendSummary, userAreaAvailable stays null here when no hub is returned.
        val hub = hubRepository.setEnabled(false).getOrNull()
        tracker.track(
            AddressTooltipViewedTrackEvent(
                postcodeEntered = postCode,
                productId = productId,
                userAreaAvailable = hub?.deliversToRequestedLocation,
            ),
        )
    }
}
