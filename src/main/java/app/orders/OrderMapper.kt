/*
 * Maps an order detail to a list row. It formats the timestamp as a day.month.year date and folds
 * delivery states into three banner types. It turns a missing thumbnail into an empty string and
 * converts the optional info banner into a banner state or null.
 */
package app.orders

import kotlinx.collections.immutable.toImmutableList
import app.order.DeliveryState
import app.order.InfoBanner
import app.order.OrderDetail
import app.ui.extensions.formatDate
import app.ui2.BannerState
import app.orders.tracking.BannerContent.BannerType
import app.R

fun OrderDetail.toOrder(): OrderListItem.Order {
    return OrderListItem.Order(
        id = id,
        address = deliveryAddress,
        date = timeStamp.formatDate("dd.MM.yyyy"),
        orderState = when (deliveryState) {
            // Confirmation, Packing and OnWay all show as live. The when has no else branch, so a
            // new delivery state must be mapped here before the code compiles.
            DeliveryState.Confirmation -> BannerType.LIVE
            DeliveryState.Packing -> BannerType.LIVE
            DeliveryState.OnWay -> BannerType.LIVE
            DeliveryState.Delivered -> BannerType.DELIVERED
            DeliveryState.Cancelled -> BannerType.CANCELLED
        },
        thumbnails = productWrappers.map { wrapper -> wrapper.thumbnail ?: "" }.toImmutableList(),
        infoBannerState = infoBanner?.let {
            when (it.status) {
                // Approved gives an information banner. Rejected and Pending give the same warning
                // with the order info icon.
                InfoBanner.BannerStatus.Approved -> BannerState.Information(null, it.message)
                InfoBanner.BannerStatus.Rejected -> BannerState.Warning(null, it.message, R.drawable.ic_order_info_banner, null)
                InfoBanner.BannerStatus.Pending -> BannerState.Warning(null, it.message, R.drawable.ic_order_info_banner, null)
                // An Unknown status shows no banner, the same as having no info banner.
                InfoBanner.BannerStatus.Unknown -> null
            }
        }
    )
}
