/*
 * Holds the data for the delivery fee info display: a price breakdown, tables of delivery fees and
 * late-night fees, a flag for showing a logo, and an optional threshold text.
 */
package app.checkout.delivery

import app.cart.model.PriceBreakdown
import app.cart.summary.TableData

internal data class DeliveryFeeInfoState(
    val priceBreakdown: PriceBreakdown = PriceBreakdown.EMPTY,
    val deliveryFees: TableData = TableData.EMPTY,
    val lateNightFees: TableData = TableData.EMPTY,
    val showPrimeLogo: Boolean = false,
    val smallOrderFeeThreshold: String? = null,
)
