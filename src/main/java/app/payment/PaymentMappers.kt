/*
 * Maps cart and delivery data into payment and display models. RemoteCart.toRequest builds the
 * PaymentParams, with the total also converted into an Adyen Amount. toBillingDetails turns each
 * CartPrice into a Price through toAddressOrEmpty, which defaults missing prices to zero.
 * toPaymentInfo reduces a selected delivery option to a planned flag and start/end strings.
 * collectFlow unwraps ConsumableEvents from a flow before handing them on.
 */
package app.payment

import app.cart.model.Price
import app.cart.model.PriceBreakdown
import app.cart3.CartPrice
import app.cart3.RemoteCart
import app.cart5.TimeSlotWrapper
import app.checkout.delivery.PaymentParams
import app.compose.content.ConsumableEvent
import app.order.model.SelectedDeliveryOptionV2
import com.adyen.checkout.components.core.Amount
import delivery.DeliveryType
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

suspend fun collectFlow(flow: Flow<ConsumableEvent<Any?>>, block: suspend (Any?) -> Unit) {
    // collectLatest cancels a still-running block for the previous event when a new event arrives,
    // so block may not finish on a busy flow.
    flow.collectLatest { event ->
        event.consume()?.let {
            block(it)
        }
    }
}

fun RemoteCart.toRequest(): PaymentParams {
    val cartId = this.id
    val adyenTotalAmount = Amount().apply {
        currency = this@toRequest.totalPrice.currency
        // Scales the decimal amount by 100 before truncating to Long, e.g. 12.34 becomes 1234;
        // toLong drops any fraction left after scaling, so 12.345 gives 1234.
        value = this@toRequest.totalPrice.amount.multiply(BigDecimal(100)).toLong()
    }
    val fees = this.fees
    return PaymentParams(
        cartId = cartId,
        adyenTotalAmount = adyenTotalAmount,
        totalAmount = this.totalPrice,
        fees = fees
    )
}

/**
 * A null CartPrice maps to Price.ZERO rather than null, so callers always get a Price; the third
 * Price argument is always null here.
 */
fun toAddressOrEmpty(cartPrice: CartPrice?): Price {
    return if (cartPrice != null) {
        Price(cartPrice.amount, cartPrice.currency, null)
    } else {
        Price.ZERO
    }
}

fun RemoteCart.toBillingDetails(): PriceBreakdown {
    val discount = toAddressOrEmpty(this.discount)
    val subtotal = toAddressOrEmpty(this.subtotalPrice)
    val total = toAddressOrEmpty(this.totalPrice)
    val riderTip = toAddressOrEmpty(this.riderTip)
    val recyclingDeposit = toAddressOrEmpty(this.recyclingDeposit)
    val savedDeliveryFee = toAddressOrEmpty(this.savedDeliveryFeeForSubscriber)
    val savedPriorityFee = toAddressOrEmpty(this.savedPriorityFeeForSubscriber)
    // Unlike the other fields, a missing discountedDeliveryFee stays null instead of becoming
    // Price.ZERO, so the breakdown can tell absence from a zero fee.
    val discountedDeliveryFee = this.discountedDeliveryFee?.let { toAddressOrEmpty(it) }
    val fees = this.fees

    return PriceBreakdown(
        discount = discount,
        subtotalPrice = subtotal,
        totalPrice = total,
        riderTip = riderTip,
        recyclingDeposit = recyclingDeposit,
        savedDeliveryFeeForSubscriber = savedDeliveryFee,
        savedPriorityFeeForSubscriber = savedPriorityFee,
        fees = fees,
        discountedDeliveryFee = discountedDeliveryFee
    )
}

fun toPaymentInfo(option: SelectedDeliveryOptionV2): TimeSlotWrapper {
    val isPlanned = option.type == DeliveryType.PLANNED
    val tracking = option.trackingInformation
    // A missing tracking object or time window yields empty strings for start and end rather than
    // failing.
    val start = tracking?.timeWindowRange?.start ?: ""
    val end = tracking?.timeWindowRange?.end ?: ""
    return TimeSlotWrapper(isPlanned, start, end)
}
