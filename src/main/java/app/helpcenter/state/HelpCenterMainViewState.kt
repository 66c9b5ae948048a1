package app.helpcenter.state

import app.order.Section
import app.orders.OrderListItem

/**
 * Every field has a default, so an empty constructor call gives the initial state.
 */
public data class HelpCenterMainViewState(
    val title: String? = null,
    val subtitle: String? = null,
    val order: OrderListItem.Order? = null,
    val sections: Pt.b_2<Section> = Qt.k_2.c,
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val isOrderTopicsFlow: Boolean = false,
)
