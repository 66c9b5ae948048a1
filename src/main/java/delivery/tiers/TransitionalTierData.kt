/*
 * Describes a tier transition: tiers passed, next index, several flags, and delivery price and
 * amountFromMov as strings.
 */
package delivery.tiers

public data class TransitionalTierData(
    val tiersTransitioned: Int,
    val nextIndex: Int,
    val isPositive: Boolean,
    val isMinimumTier: Boolean,
    val isSmallOrderThresholdCompletion: Boolean,
    val deliveryPrice: String,
    val amountFromMov: String,
)
