/*
 * Watches the current hub and sends its slug, city name and delivery tier to the tracker as one
 * batch. A missing city name is sent as an empty string, and null hubs are skipped.
 */
package analytics2

import app.analytics.Tracker
import app.analytics.TrackingAttribute
import kotlinx.coroutines.flow.collectLatest

class HubIdentifyCollector(
    private val owner: ConsentSyncDependencies,
    private val sink: Tracker,
) {
    suspend fun collect() {
        owner.hubRepository.getScope().collectLatest { hub ->
            hub?.let { selectedHub ->
                sink.trackBatch(
                    listOf(
                        TrackingAttribute.HubSlug(selectedHub.slug),
                        TrackingAttribute.CityName(selectedHub.cityName.orEmpty()),
                        TrackingAttribute.DeliveryTierId(selectedHub.deliveryTierId),
                    )
                )
            }
        }
    }
}
