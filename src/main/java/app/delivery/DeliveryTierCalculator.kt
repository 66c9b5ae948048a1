/*
 * Finds the next delivery tier above an order amount and returns the gap and that tier's fee, or
 * EMPTY when tiers can't be loaded or none lies above the amount.
 */
package app.delivery

import app.dorrizo.Output as DeliveryFeeOutput
import app.dorrizo.DeliveryTierRepository
import java.math.BigDecimal

class DeliveryTierCalculator(
   val dorriZoRepository:  DeliveryTierRepository,
) {

    suspend fun findNextTierDifference(amount: BigDecimal): DeliveryFeeOutput {
        val cachedDorriZo = dorriZoRepository.refreshDorriZo(false).getOrNull()
            ?: return DeliveryFeeOutput.EMPTY

        // Takes the first tier in list order whose minimum exceeds the amount; for example,
        // minimums 20 and 40 with amount 25 give a difference of 15 and the 40 tier's fee.
        return cachedDorriZo.dorriZo.firstOrNull { tier ->
            tier.minimumOrderValue.amount > amount
        }?.let {
            val difference = it.minimumOrderValue.amount.subtract(amount)
            return@let DeliveryFeeOutput(remainingAmount = difference, nextTierDeliveryFee = it.deliveryPrice.amount)
        } ?: DeliveryFeeOutput.EMPTY
    }

}
