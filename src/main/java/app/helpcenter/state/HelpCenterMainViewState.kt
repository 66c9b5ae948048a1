/*
 * Immutable state for the main help screen. The defaults describe an idle screen with no title, no
 * order, an empty persistent section list and no error, so a bare constructor call gives a valid
 * first state.
 */
package app.helpcenter.state

import app.order.Section
import app.orders.OrderListItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

public data class HelpCenterMainViewState(
    val title: String? = null,
    val subtitle: String? = null,
    val order: OrderListItem.Order? = null,
    val sections: ImmutableList<Section> = persistentListOf(),
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val isOrderTopicsFlow: Boolean = false,
)
