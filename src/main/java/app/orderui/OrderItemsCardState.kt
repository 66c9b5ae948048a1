package app.orderui

import kotlinx.collections.immutable.ImmutableList

/**
 * State of the order details card (SDUI "cardorderdetails"): the order number row with its copy
 * action, the ordered products, an optional warning, the "remaining products" label for a count,
 * and the help (expand) action.
 */
data class OrderItemsCardState(
    val orderNumberLabel: String,
    val orderNumberValue: String,
    val productItems: ImmutableList<OrderProductItem>,
    val warning: String?,
    val remainingItemsLabel: (Int) -> String,
    val onOrderNumberClick: () -> Unit,
    val onHelpClick: () -> Unit,
)
