/*
 * Holds one delivery tier's completion fraction, where 1f means complete, plus amountFromMov,
 * delivery price, type, first-tier flag and optional saving.
 */
package delivery.tiers

import app.dorrizo.DeliveryTierPrice
import app.dorrizo.DeliveryTierType

public data class DeliveryTierProgressData(
    val percentageOfTierComplete: Float,
    val amountFromMov: DeliveryTierPrice,
    val deliveryPrice: DeliveryTierPrice,
    val isFirstTier: Boolean,
    val type: DeliveryTierType,
    val saving: DeliveryTierPrice?,
)
