/*
 * Defines order-card actions as SduiActions: three without data, plus copying a given order
 * number.
 */
package app.order.cards

import app.priratro.SduiAction

public sealed class CardOrderAction : SduiAction {
    public data object ExpandOrderItems : CardOrderAction()

    public data object HowFeesAreCalculated : CardOrderAction()

    public data object FeedbackCardClicked : CardOrderAction()

    public data class CopyOrderNumber(
        val orderNumber: String,
    ) : CardOrderAction()
}
