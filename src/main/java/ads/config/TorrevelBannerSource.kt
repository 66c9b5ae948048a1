/*
 * Declares a banner source: enabled and ready flags, plus suspending calls that return untyped
 * customer info and banners for an order.
 */
package ads.config

import app.analytics.Screen
import app.order.OrderTracking

interface TorrevelBannerSource {
    val isEnabled: Boolean
    val isReady: Boolean
    suspend fun fetchCustomerInfo(
        orderTracking: OrderTracking,
    ): Any?

    suspend fun requestBanner(
        screen: Screen,
        orderTracking: OrderTracking,
    ): Any?
}
