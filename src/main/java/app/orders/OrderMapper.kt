package app.orders

import kotlinx.collections.immutable.toImmutableList
import app.order.DeliveryState
import app.order.InfoBanner
import app.order.OrderDetail
import app.ui.extensions.formatDate
import app.ui2.BannerState as ImageState
import app.orders.tracking.BannerContent.BannerType as OrderState

/**
 * Null thumbnails become empty strings, so thumbnail count always matches product count.
 */
fun OrderDetail.toOrder(): OrderListItem.Order {
    return OrderListItem.Order(
        id = id,
        address = deliveryAddress,
        date = timeStamp.formatDate("dd.MM.yyyy"),
        orderState = when (deliveryState) {
            // Confirmation, Packing and OnWay all collapse into LIVE.
            DeliveryState.Confirmation -> OrderState.LIVE
            DeliveryState.Packing -> OrderState.LIVE
            DeliveryState.OnWay -> OrderState.LIVE
            DeliveryState.Delivered -> OrderState.DELIVERED
            DeliveryState.Cancelled -> OrderState.CANCELLED
        },
        thumbnails = productWrappers.map { wrapper -> wrapper.thumbnail ?: "" }.toImmutableList(),
        infoBannerState = infoBanner?.let {
            // Rejected and Pending show the same button banner; Unknown gives no banner, like a
            // missing infoBanner.
            when (it.status) {
                InfoBanner.BannerStatus.Approved -> ImageState.Information(null, it.message)
                InfoBanner.BannerStatus.Rejected -> ImageState.Warning(null, it.message, 2131231423, null)
                InfoBanner.BannerStatus.Pending -> ImageState.Warning(null, it.message, 2131231423, null)
                InfoBanner.BannerStatus.Unknown -> null
            }
        }
    )
}
