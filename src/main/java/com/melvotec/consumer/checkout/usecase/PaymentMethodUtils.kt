/*
 * Helpers that build a payment list item from a tokenized method and a logo URL from a type or
 * brand string.
 */
package com.melvotec.consumer.checkout.usecase

import app.voucher.model.TokenizedPaymentMethod
import app.card.ui.PaymentItemState

/**
 * An explicit selection hash alone decides whether the item is selected. Only when it is null does
 * the express method's hash apply, so with both null the item is never selected.
 */
fun TokenizedPaymentMethod.toPaymentMethodItem(
    selectedPaymentHash: Int?,
    expressPaymentHash: Int?,
) = PaymentItemState(
    id = hashCode(),
    title = name,
    subtitle = subtitle,
    iconUrl = type.logoUrl(),
    isSelected = selectedPaymentHash?.let {
        hashCode() == it
    } ?: (hashCode() == expressPaymentHash),
)

fun String.logoUrl() = "https://checkoutshopper-live.adyen.com/checkoutshopper/images/logos/$this.svg"
