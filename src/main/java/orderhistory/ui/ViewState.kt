/*
 * Describes the order history screen as a loading flag plus the orders to show. The Idle and
 * Loading presets both start with an empty list.
 */
package orderhistory.ui

import app.orders.OrderListItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class ViewState(
    val isLoading: Boolean,
    val orderHistory: ImmutableList<OrderListItem>,
) {
    /**
     * Computed once per instance at construction; copy() builds a new instance, so it stays in
     * step with orderHistory.
     */
    val isEmpty = orderHistory.isEmpty()

    companion object {
        val Idle = ViewState(
            isLoading = false,
            orderHistory = persistentListOf(),
        )

        val Loading = ViewState(
            isLoading = true,
            orderHistory = persistentListOf(),
        )
    }
}
