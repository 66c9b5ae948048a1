/*
 * Holds what one delivery-fee message needs: per-tier progress, animated text, display strings and
 * the subscription flag.
 */
package delivery.tiers

data class DeliveryFeeMessageWithProgressData(
    val tiers: List<DeliveryTierProgressData>,
    val textWithParams: TextWithParams,
    val allTiersComplete: Boolean,
    val amountFromNextTierText: String,
    val deliveryPriceText: String,
    val transitionalTierData: TransitionalTierData?,
    val shippingMethodId: String?,
    val subscribed: Boolean,
)
