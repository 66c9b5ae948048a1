package app.delivery2

import app.cart.model.Section
import app.product.api.Outcome

/**
 * Implementations give a timeout in milliseconds and a suspending execute with the loaded
 * sections or the failure.
 */
interface DeliveryCallback {
    val timeoutMillis: Long
    suspend fun execute(refreshMode: RefreshMode): Outcome<List<Section>>
}
