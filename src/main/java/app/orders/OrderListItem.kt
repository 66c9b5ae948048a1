/*
 * Rows of the order history list: a title row holding a string resource, and an order row holding
 * display-ready fields built by toOrder.
 */
package app.orders

import kotlinx.collections.immutable.ImmutableList
import app.ui2.BannerState
import androidx.annotation.StringRes
import app.orders.tracking.BannerContent.BannerType
import app.R

sealed class OrderListItem {

    /**
     * With no argument, the title row shows the past orders heading.
     */
    data class TitleItem(@StringRes val titleRes: Int = R.string.order_history_past_orders) : OrderListItem()

    data class Order(
        val id: String,
        val address: String,
        val date: String,
        val orderState: BannerType,
        val thumbnails: ImmutableList<String>,
        val infoBannerState: BannerState?
    ) : OrderListItem()
}
