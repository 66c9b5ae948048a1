/*
 * Converts a PriceBreakdown plus subscription flags into a CartSummaryState, formatting each
 * amount into display text so the UI does no arithmetic. The Prime banner, the two delivery fee
 * rows and the extra fee list are each derived separately from the same breakdown. Zero amounts
 * usually become null or a Free or PrimeSaving state instead of a formatted zero. A null breakdown
 * returns the empty state at once.
 */
package app.cart.summary

import app.R
import app.cart.mapper.CartSummaryStateMapper
import app.cart.model.Price
import app.cart.model.PriceBreakdown
import app.cart.model.format
import app.cart3.formatPrice
import java.math.BigDecimal

class CartSummaryMapper : CartSummaryStateMapper {
    override fun create(
        priceBreakdown: PriceBreakdown?,
        showPrimeBanner: Boolean,
        isSubscriber: Boolean,
        remainingFreeDeliveryAmount: Price?,
        isPrimeTrial: Boolean,
    ): CartSummaryState {
        if (priceBreakdown == null) return CartSummaryState.EMPTY

        val savedPriorityFeeForSubscriber = priceBreakdown.savedPriorityFeeForSubscriber
        val savedDeliveryFeeForSubscriber = priceBreakdown.savedDeliveryFeeForSubscriber
        val discount = priceBreakdown.discount
        val deliveryFee = priceBreakdown.deliveryFee
        val priorityDeliveryFee = priceBreakdown.priorityDeliveryFee

        // Branch order matters: a hidden banner wins over all else, subscribers are checked before
        // the trial flag, and only other users with some delivery or priority fee get an ad.
        val primeBanner = when {
            !showPrimeBanner -> null
            isSubscriber -> when {
                remainingFreeDeliveryAmount != null -> PrimeState.PrimeUnlockFreeDelivery(
                    remainingFreeDeliveryAmount.format()
                )
                else -> {
                    // Sums the subscriber's savings using the discount's absolute value. For
                    // example, discount -2.00, saved delivery 1.50 and saved priority 0.50 give
                    // 4.00, in the discount's currency.
                    val totalPrice = Price(
                        amount = discount.amount.abs()
                            .add(savedDeliveryFeeForSubscriber.amount)
                            .add(savedPriorityFeeForSubscriber.amount),
                        currency = discount.currency,
                        discount = null
                    )
                    // A zero sum formats to null; then a PrimeSaving without an amount appears
                    // only if the delivery fee is zero, otherwise there is no banner.
                    totalPrice.formatPriceOrNull()
                        ?.takeIf { it.isNotEmpty() }
                        ?.let(PrimeState::PrimeSaving)
                        ?: if (deliveryFee?.isZero == true) {
                            PrimeState.PrimeSaving(null)
                        } else {
                            null
                        }
                }
            }
            isPrimeTrial -> PrimeState.PrimeTrial
            deliveryFee != null || priorityDeliveryFee != null -> {
                // Adds the two fees, counting a missing one as zero: delivery 2.00 with no
                // priority fee gives an ad for 2.00, and two zero fees give an ad with a null
                // amount.
                val totalPrice = Price(
                    amount = (deliveryFee?.amount ?: BigDecimal.ZERO)
                        .add(priorityDeliveryFee?.amount ?: BigDecimal.ZERO),
                    currency = (deliveryFee?.currency ?: priorityDeliveryFee?.currency ?: Price.ZERO.currency),
                    discount = null
                )
                PrimeState.PrimeAd(totalPrice.formatPriceOrNull())
            }
            else -> null
        }

        // isV2Enabled is always false here. Extra fees are compared with compareTo, so 0.00 and 0
        // both count as zero, and only storage and late-night fees get a name resource.
        return CartSummaryState(
            subtotalPrice = priceBreakdown.subtotalPrice.format(),
            totalPrice = priceBreakdown.totalPrice.format(),
            discount = discount.formatPriceOrNull(),
            priorityDeliveryFeeState = when {
                priorityDeliveryFee == null -> null
                // A zero priority fee counts as a subscriber saving only when the saved amount is
                // positive; otherwise it shows as free.
                priorityDeliveryFee.isZero -> {
                    if (savedPriorityFeeForSubscriber.amount > BigDecimal.ZERO) {
                        FeeState.PrimeSaving(savedPriorityFeeForSubscriber.format())
                    } else {
                        FeeState.Free
                    }
                }
                else -> FeeState.Fee(priorityDeliveryFee.format())
            },
            deliveryFeeState = when {
                deliveryFee == null -> null
                // Unlike the priority fee, a zero delivery fee is a Prime saving for any
                // subscriber, even when the saved amount is zero and formats to null.
                deliveryFee.isZero -> when {
                    isSubscriber ->  FeeState.PrimeSaving(savedDeliveryFeeForSubscriber.formatPriceOrNull())
                    else -> FeeState.Free
                }
                // The discounted fee is only checked when the regular delivery fee is non-zero,
                // and the regular amount is kept as the original for strikethrough.
                priceBreakdown.discountedDeliveryFee != null -> {
                    val discountedDeliveryFee = priceBreakdown.discountedDeliveryFee
                    if (discountedDeliveryFee.isZero) {
                        FeeState.DiscountedFeeFree(deliveryFee.format())
                    } else {
                        FeeState.DiscountedFee(deliveryFee.format(), discountedDeliveryFee.format())
                    }
                }
                else -> FeeState.Fee(deliveryFee.format())
            },
            riderTip = priceBreakdown.riderTip.formatPriceOrNull(),
            recyclingDeposit = priceBreakdown.recyclingDeposit.formatPriceOrNull(),
            // Delivery fees have their own rows; zero-amount fees are left out
            additionalFees = priceBreakdown.fees
                .filterKeys { feeKey ->
                    feeKey != "delivery_fee" &&
                        feeKey != "priority_delivery" &&
                        feeKey != "no_rush_delivery" &&
                        feeKey != "express_delivery"
                }
                .filterValues { cartFee -> cartFee.price.amount.compareTo(BigDecimal.ZERO) != 0 }
                .map { (feeKey, cartFee) ->
                    FeeWrapper(
                        name = cartFee.name,
                        price = cartFee.price.formatPrice(),
                        nameRes = when (feeKey) {
                            "storage_fee" -> R.string.price_summary_item_storage_fee
                            "late_night_fee" -> R.string.price_summary_item_late_night_fee
                            else -> null
                        },
                    )
                },
            primeBannerState = primeBanner,
            isV2Enabled = false,
        )
    }
}
