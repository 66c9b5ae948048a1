/*
 * Gathers help-center actions under one event type; selections carry their payload, while the
 * other actions are data objects.
 */
package app.support.events

import app.order.Topic
import app.orders.tracking.BannerContent.BannerType

/**
 * Not sealed, so a when over these events needs an else branch.
 */
interface HelpCenterEvent {
    data object CloseHelpCenter : HelpCenterEvent

    data object ClearError : HelpCenterEvent

    data object Load : HelpCenterEvent

    data object ScreenViewed : HelpCenterEvent

    data class SelectTopic(
        val topic: Topic,
    ) : HelpCenterEvent

    data class SelectOrder(
        val id: String,
        val state: BannerType,
    ) : HelpCenterEvent

    data object ShowAllOrders : HelpCenterEvent
}
