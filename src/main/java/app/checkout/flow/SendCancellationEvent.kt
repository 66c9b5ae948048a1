/*
 * Maps the source of a customer service request to an action source, tracks the selection on the
 * order status screen and opens customer service for the given id.
 */
package app.checkout.flow

import app.analytics.Screen
import app.analytics.events.ContactCustomerServiceSelectedTrackEvent
import app.navigation2.ActionSource
import app.torrevel.InteractionSource
import com.melvotec.consumer.commonsui.base.Route

internal fun OrderTrackingViewModel.sendCancellationEvent(source: InteractionSource, id: String) {
    // The when has no else branch, so a new InteractionSource value needs its own mapping here.
    val actionSource = when (source) {
        InteractionSource.SELF_CANCELLATION_FAILED -> ActionSource.CANCELLATION_REQUEST_REJECTED.value
        InteractionSource.TOOLBAR -> ActionSource.STANDARD_BUTTON.value
    }
    trackingAnalytics.tracker.track(
        ContactCustomerServiceSelectedTrackEvent(123, actionSource, Screen.OrderStatus.instance.route)
    )
    navigate(Route.CustomerService(id, Screen.OrderStatus.instance.route))
}
