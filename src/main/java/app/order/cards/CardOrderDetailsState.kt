/*
 * Wraps an order items card state so it can be used as an SduiComponent.
 */
package app.order.cards

import app.orderui.OrderItemsCardState
import app.priratro.SduiComponent

public data class CardOrderDetailsState(
    val state: OrderItemsCardState,
) : SduiComponent
