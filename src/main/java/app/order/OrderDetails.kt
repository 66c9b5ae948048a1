/*
 * Immutable holder for everything one order's detail view shows: texts, a progress value, three
 * optional Coordinate values, an OrderState and reorder, cancel and refund flags. It is a plain
 * class, so instances compare by identity.
 */
package app.order

import address3.Coordinate
import app.cart.model2.SimplifiedProductWrapper

class OrderDetails(
    val oosProducts: List<SimplifiedProductWrapper>,
    val title: String,
    val canReorder: Boolean,
    val subtitle: String?,
    val primaryImage: Coordinate?,
    val secondaryImage: Coordinate?,
    val tertiaryImage: Coordinate?,
    val progress: Float,
    val statusText: String,
    val deliveryText: String,
    val estimateText: String,
    val isCancellable: Boolean,
    val state: OrderState,
    val isRefundable: Boolean,
    val itemTotal: Int,
    val bannerText: String?,
    val footerText: String?,
    val helpText: String?
)
