/*
 * Holds fetched delivery tiers, band details, optional tier and shipping ids, and checkout and
 * small-order thresholds.
 */
package app.dorrizo

data class DorriZoWrapper(
    val dorriZo: ArrayList<DeliveryTier>,
    val deliveryTierDetails: ArrayList<DeliveryTierDetail>,
    val deliveryTierId: String?,
    val shippingMethodId: String?,
    val checkoutMinimumOrderValue: DeliveryTierPrice,
    val smallOrderFeeThreshold: DeliveryTierPrice?
) {
    fun findMinimumOrderValue(): DeliveryTierPrice {
        val defaultDeliveryTier =
            dorriZo.firstOrNull { it.type == DeliveryTierType.NORMAL }

        // Uses the first NORMAL tier's minimum, or checkoutMinimumOrderValue when no tier is
        // NORMAL or the list is empty.
        return defaultDeliveryTier?.minimumOrderValue ?: checkoutMinimumOrderValue
    }
}
