/*
 * Closed set of user actions that the order history view model dispatches on.
 */
package com.melvotec.consumer.feature.order.history.presentation

sealed class OrderHistoryEvent {
    data class Select(val orderId: String) : OrderHistoryEvent()
    object Refresh : OrderHistoryEvent()
    object ExploreClicked : OrderHistoryEvent()
    object Back : OrderHistoryEvent()
}
