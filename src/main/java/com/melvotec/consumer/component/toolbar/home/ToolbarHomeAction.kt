/*
 * Events the home toolbar reports. Only the tracking-banner click carries data, namely the banner
 * type and the order id; the others carry nothing.
 */
package com.melvotec.consumer.component.toolbar.home

import app.orders.tracking.BannerContent.BannerType

sealed class ToolbarHomeAction {
    data object SelectAddress : ToolbarHomeAction()
    data class OrderTrackingBannerClicked(
        val bannerType: BannerType,
        val orderId: String,
    ) : ToolbarHomeAction()

    data object SelectMenu : ToolbarHomeAction()
    data object SelectOrderPlanning : ToolbarHomeAction()
}
