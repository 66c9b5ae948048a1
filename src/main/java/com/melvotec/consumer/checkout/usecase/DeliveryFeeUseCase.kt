/*
 * Works out how much more a subscribed customer must spend to reach a free-delivery tier, and
 * returns null when no such hint applies.
 */
package com.melvotec.consumer.checkout.usecase

import app.dorrizo.DeliveryTierRepository
import java.math.BigDecimal
import app.cart.model.Price
import subscription.SubscriptionStatusProvider

class DeliveryFeeUseCase(
    private val dorriZoRepository: DeliveryTierRepository,
    private val getSubscriptionStatus: SubscriptionStatusProvider,
) {
    suspend fun calculateDeliveryFee(amount: BigDecimal): Price? {
        val accessState = getSubscriptionStatus.getStatus(false)
        if (accessState != SubscriptionStatusProvider.Subscribed) {
            return null
        }

        // Amount still missing to reach the free delivery tier, based on the api tiers.
        val tierWrapper = dorriZoRepository.refreshDorriZo(false).getOrNull() ?: return null
        val dorriZo = tierWrapper.dorriZo.sortedWith(ItemNameComparator())
        // Takes the last tier whose minimum the amount reaches. For example, with tiers 0→3.99,
        // 20→1.99 and 40→0 in that order, an amount of 25 selects the 20 tier.
        val deliveryFeeTier = dorriZo.lastOrNull { it.minimumOrderValue.amount <= amount } ?: return null

        if (deliveryFeeTier.deliveryPrice.amount.compareTo(BigDecimal.ZERO) == 0) return null
        val lastTier = dorriZo.last()

        // Only a final tier with a zero fee counts as the free target. In the example, 40 − 25
        // leaves 15 missing.
        if (lastTier.deliveryPrice.amount.compareTo(BigDecimal.ZERO) != 0) return null

        val missingValue = lastTier.minimumOrderValue.amount.subtract(amount)
        // A zero or negative gap means the threshold is already met, so there is no hint.
        if (missingValue.compareTo(BigDecimal.ZERO) == 0 || missingValue < BigDecimal.ZERO) return null

        return Price(missingValue, deliveryFeeTier.deliveryPrice.currency, null)
    }
}
