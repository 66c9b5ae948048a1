/*
 * Maps each toolbar action to one HomeEvent-side value and passes it to the host binder's
 * callbacks. Only OrderTrackingBannerClicked carries data: its order id and banner type are copied
 * into the event.
 */
package app.home

import com.melvotec.consumer.component.toolbar.home.ToolbarHomeAction
import com.melvotec.consumer.feature.home.HomeEvent
import com.melvotec.consumer.feature.home.HomeScreenBinder

internal class `ToolbarActionMapper`(val host: HomeScreenBinder) : Function1<ToolbarHomeAction, Unit> {
    override fun `invoke`(action: ToolbarHomeAction) {
        when (action) {
            // Selecting the address sends LoadDataAction, not an event named after the address.
            ToolbarHomeAction.SelectAddress -> host.callbacks.invoke(LoadDataAction)
            ToolbarHomeAction.SelectMenu -> host.callbacks.invoke(HomeEvent.MenuSelected)
            ToolbarHomeAction.SelectOrderPlanning -> host.callbacks.invoke(HomeEvent.OrderPlanningSelected)
            is ToolbarHomeAction.OrderTrackingBannerClicked -> host.callbacks
                .invoke(HomeEvent.OrderTrackingBannerClicked(orderId = action.orderId, bannerType = action.bannerType))
        }
    }
}
