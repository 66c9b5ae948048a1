/*
 * Turns a price breakdown's fee map into a list of DeliveryFee values, such as showFeeBreakdown
 * takes, one per recognised key, in the map's iteration order.
 */
package app.fees

import app.cart.model.Price
import app.cart.model.PriceBreakdown

fun PriceBreakdown.toFeeList(nearestSmallOrderThreshold: String?): ArrayList<DeliveryFee> {
    val feeList = ArrayList<DeliveryFee>()
    if (this.recyclingDeposit != Price.ZERO) {
        feeList.add(DeliveryFee.FreeDeliveryFee)
    }
    // Unrecognised keys are skipped. The map value is read only for the pharma and storage fees,
    // each of which gets a new Price with a null third argument.
    for ((key, value) in this.fees) {
        when (key) {
            "express_delivery" -> feeList.add(DeliveryFee.ExpressFee)
            "late_night_fee" -> feeList.add(DeliveryFee.NorleNor)

            "no_rush_delivery" -> feeList.add(DeliveryFee.NoRushFee)
            "priority_delivery" -> feeList.add(DeliveryFee.RushFee)
            "pharma_fee" -> feeList.add(DeliveryFee.PharmaFee(Price(value.price.amount, value.price.currency, null)))
            "service_fee" -> feeList.add(DeliveryFee.ServiceFee)
            "storage_fee" -> feeList.add(DeliveryFee.StorageFee(Price(value.price.amount, value.price.currency, null)))
            "small_order" -> {
                // With no threshold string there is nothing to put into the small-order text, so
                // that fee is left out.
                if (nearestSmallOrderThreshold != null) {
                    feeList.add(DeliveryFee.SmallOrderFee(nearestSmallOrderThreshold))
                }
            }
            "sup_fee" -> feeList.add(DeliveryFee.SupFee)
        }
    }
    return feeList
}
