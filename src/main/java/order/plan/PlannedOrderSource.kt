/*
 * Contract for fetching a delivery schedule per fulfilment mode, refreshing by default unless the
 * caller opts out.
 */
package order.plan

import app.delivery3.FulfilmentMode
import delivery.DeliverySchedule

interface PlannedOrderSource {
    suspend fun requestPlannedOrder(
        fulfilmentMode: FulfilmentMode,
        forceRefresh: Boolean = true,
    ): Result<DeliverySchedule>
}
