/*
 * Contract for loading an order's SduiState by order number and page source, reported as an
 * Outcome.
 */
package app.order.cards

import app.product.api.Outcome
import app.priratro.SduiActionHandler
import app.priratro.SduiState

public interface CardOrderService {
    public suspend fun fetch(
        orderNumber: String,
        pageSource: String,
        actionHandler: SduiActionHandler,
    ): Outcome<SduiState>
}
