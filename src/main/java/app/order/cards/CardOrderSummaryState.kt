/*
 * Pairs order summary state with an optional fee-explanations bottom-sheet state, so both can be
 * used as one SduiComponent.
 */
package app.order.cards

import app.ordersummary.OrderSummaryFeeExplanationsState
import app.ordersummary.OrderSummaryState
import app.priratro.SduiComponent

public data class CardOrderSummaryState(
    val state: OrderSummaryState,
    val feeExplanationsBottomSheet: OrderSummaryFeeExplanationsState?,
) : SduiComponent
