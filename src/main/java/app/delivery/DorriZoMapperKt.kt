/*
 * Turns the delivery-tier response DTO into a DorriZoWrapper, converting every cent price into a
 * two-decimal amount and giving each tier its saving against the tier before it.
 */
package app.delivery

import app.dorrizo.DeliveryTier
import app.dorrizo.DeliveryTierDetail
import app.dorrizo.DeliveryTierPrice
import app.dorrizo.DeliveryTierType
import app.dorrizo.DorriZoWrapper
import com.melvotec.consumer.repository.dorrizo.impl.DeliveryPriceDto
import com.melvotec.consumer.repository.dorrizo.impl.DorriZoResponseDto
import java.math.BigDecimal

internal fun DorriZoResponseDto.toDorriZo() = DorriZoWrapper(
    dorriZo = dorriZo.mapIndexedTo(ArrayList()) { index, deliveryTier ->
        val minimumOrderValue = deliveryTier.minimumOrderValue.toPriceAmount()
        val deliveryPrice = deliveryTier.deliveryPrice.toPriceAmount()
        // Only the exact type string "small-order" maps to SMALL_ORDER; any other value becomes
        // NORMAL.
        val type = if (deliveryTier.type == "small-order") {
            DeliveryTierType.SMALL_ORDER
        } else {
            DeliveryTierType.NORMAL
        }

        // The first tier has no predecessor, so its saving is null. For later tiers the saving is
        // the previous price minus this one, in this tier's currency; for example, 2.99 then 1.99
        // gives 1.00.
        val priceDifference = if (dorriZo.isEmpty() || dorriZo.size == 1 || index == 0) {
            null
        } else {
            val current = dorriZo[index].deliveryPrice.toPriceAmount()
            val previous = dorriZo[index -1].deliveryPrice.toPriceAmount()
            val difference = previous.amount.subtract(current.amount)
            DeliveryTierPrice(difference, current.currency)
        }

        DeliveryTier(
            minimumOrderValue = minimumOrderValue,
            deliveryPrice = deliveryPrice,
            type = type,
            saving = priceDifference
        )
    },
    deliveryTierDetails = dorriZoDetails.mapTo(ArrayList()) {
        DeliveryTierDetail(
            start = it.start.toPriceAmount(),
            end = it.end.toPriceAmount(),
            deliveryPrice = it.deliveryPrice.toPriceAmount()
        )
    },
    deliveryTierId = deliveryTierId,
    shippingMethodId = shippingMethodId,
    checkoutMinimumOrderValue = checkoutMinimumOrderValue.toPriceAmount(),
    smallOrderFeeThreshold = smallOrderThreshold?.toPriceAmount()
)

internal fun DeliveryPriceDto.toPriceAmount() = DeliveryTierPrice(
    amount =BigDecimal.valueOf(centAmount.toLong()).divide(BigDecimal(100)).setScale(2),
    currency = currency
)
