/*
 * Reports whether the current session has an order still in progress by reading order history with
 * the session id and looking for any order neither delivered nor cancelled.
 */
package app.account.state

import api.ApiResult
import app.network.api.VelvaLorRepository
import app.order.DeliveryState
import session.id.SessionIdSource

class VoucherLoader(
    private val voucherSource: VelvaLorRepository,
    private val getLocale: SessionIdSource,
) : VoucherSource {

    override suspend fun hasActiveOrder(): Boolean {
        val locale = getLocale.getSessionId()
        return hasPendingDelivery(locale)
    }

    private suspend fun hasPendingDelivery(locale: String): Boolean {
        // Error and exception results both yield false, so a failed lookup reads as no active
        // order.
        return when (val result = voucherSource.orderHistory(locale, 10, false)) {
            is ApiResult.Success ->
                result.value.any {
                    it.deliveryState != DeliveryState.Delivered &&
                        it.deliveryState != DeliveryState.Cancelled
                }
            else -> false
        }
    }
}
