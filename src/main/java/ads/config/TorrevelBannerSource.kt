package ads.config

import app.analytics.Screen
import app.checkout.flow.LoadOrderContinuation
import app.order.OrderTracking

/**
 * Both calls return Any?, so this interface does not fix the result type.
 */
interface TorrevelBannerSource {
    val isEnabled: Boolean
    val isReady: Boolean
    fun fetchCustomerInfo(
        orderTracking: OrderTracking,
        loadOrder: LoadOrderContinuation,
    ): Any?

    fun requestBanner(
        screen: Screen,
        orderTracking: OrderTracking,
        loadOrder: LoadOrderContinuation,
    ): Any?
}
