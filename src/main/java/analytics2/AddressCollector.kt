/*
 * Watches the selected delivery address and sends its latitude and longitude to the tracker as one
 * batch of two attributes for each non-null address; null emissions send nothing.
 */
package analytics2

import app.analytics.Tracker
import app.analytics.TrackingAttribute
import kotlinx.coroutines.flow.collectLatest

class AddressCollector(
    private val owner: ConsentSyncDependencies,
    private val sink: Tracker,
) {
    suspend fun collect() {
        owner.addressRepository.getAddressFlow().collectLatest { address ->
            address?.let { selectedAddress ->
                val coordinate = selectedAddress.coordinate
                sink.trackBatch(
                    listOf(
                        TrackingAttribute.DeliveryLat(coordinate.latitude),
                        TrackingAttribute.DeliveryLng(coordinate.longitude),
                    )
                )
            }
        }
    }
}
