/*
 * Turns the tiers of a DorriZoWrapper into progress rows for one cart total, and finds the tier in
 * progress for tracking. Tiers are sorted by minimum order value, so each row measures progress
 * from the previous tier's minimum up to its own.
 */
package app.deliveryfee

import app.dorrizo.DeliveryTierPrice
import app.dorrizo.DorriZoWrapper
import delivery.tiers.DeliveryFeeMessageWithProgressData as DeliveryFeeMessageData
import delivery.tiers.DeliveryTierProgressData
import delivery.tiers.TrackingData
import delivery.tiers.findFirstInProgress
import java.math.BigDecimal

internal fun DorriZoWrapper.buildTierItems(selectedTierTotal: DeliveryTierPrice): List<DeliveryTierProgressData> = dorriZo
        .sortedWith(AmountComparator())
        .mapIndexed { index, tier ->
            val selectedTierMin = tier.minimumOrderValue.amount
            val rawTotal = selectedTierTotal.amount
            // The first tier has no predecessor, so its band starts at zero; the list is sorted
            // again here on each iteration to find that neighbour.
            val previousMinimum = dorriZo.sortedWith(AmountComparator()).getOrNull(index - 1)?.minimumOrderValue?.amount?.toFloat()
                    ?: 0F
            // Example: with minimums 10 and 20 and a total of 15, the second tier gets
            // (15-10)/(20-10)=0.5 and amountFromMov 5. The first tier gets 1.5, which is clamped
            // to 1, and amountFromMov 0.
            DeliveryTierProgressData(
                    percentageOfTierComplete = (
                            (((rawTotal.toFloat() - previousMinimum)) /
                                    ((selectedTierMin.toFloat() - previousMinimum)))
                            ).coerceIn(0F, 1F),
                    amountFromMov = DeliveryTierPrice(
                            selectedTierMin.subtract(rawTotal).max(BigDecimal.ZERO),
                            selectedTierTotal.currency
                    ),
                    deliveryPrice = tier.deliveryPrice,
                    isFirstTier = index == 0,
                    type = tier.type,
                    saving = tier.saving
            )
        }

/**
 * Returns null when no tier is in progress; otherwise it reports the tier count, the active index
 * and the shipping method.
 */
internal fun DeliveryFeeMessageData.findActiveTierState(): TrackingData.Triggered? {
    val activeTier = findFirstInProgress(tiers)
    return activeTier?.let {
        TrackingData.Triggered(tiers.size, activeTier.index, shippingMethodId)
    }
}
