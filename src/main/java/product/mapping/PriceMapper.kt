/*
 * Converts a PriceDto into a Price whose amount, and any discount's original amount, are
 * BigDecimals scaled to two decimals.
 */
package product.mapping

import app.cart.model.Discount
import app.cart.model.Price

import com.melvotec.consumer.api.internal.models.PriceDto

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * HALF_DOWN rounds an exact half toward zero, so 1.005 becomes 1.00 while 1.006 becomes 1.01.
 */
internal fun PriceDto.toPrice(): Price {
    return Price(
        amount = BigDecimal(amount).setScale(2, RoundingMode.HALF_DOWN),
        currency = currency,
        discount = discount?.let {
            // A Discount is created only when the DTO has one, and it takes the outer price's
            // currency.
            Discount(
                percentage = it.percentage,
                originalAmount = BigDecimal(it.originalAmount).setScale(2, RoundingMode.HALF_DOWN),
                currency = currency,
                maxDiscountQuantity = it.maxDiscountQuantity
            )
        }
    )
}
