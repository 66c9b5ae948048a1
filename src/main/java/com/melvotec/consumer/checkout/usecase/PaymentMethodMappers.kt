/*
 * Turns a tokenized payment method into a SavedPaymentMethod based on its type string. Each
 * supported type has a builder that returns null unless that type's readiness flag is set. Each
 * built option stores the source object's hashCode as its paymentMethodHash.
 */
package com.melvotec.consumer.checkout.usecase

import app.voucher.model.TokenizedPaymentMethod

object PaymentMethodMappers {

    /**
     * Any type other than scheme, paypal or klarna_paynow gives null, so callers can skip
     * unsupported entries.
     */
    fun toPaymentOption(d: TokenizedPaymentMethod): SavedPaymentMethod? = when (d.type) {
        "scheme" -> toSchemeOption(d)
        "paypal" -> toPaypalOption(d)
        "klarna_paynow" -> toKlarnaOption(d)
        else -> null
    }

    fun toSchemeOption(d: TokenizedPaymentMethod): SavedPaymentMethod.CreditCard? =
        if (d.isSchemeComplete) {
            // If isSchemeComplete is true but brand, token or cardLastFourDigits is null,
            // requireNotNull throws IllegalArgumentException instead of returning null.
            SavedPaymentMethod.CreditCard(
                paymentMethodHash = d.hashCode(),
                type = d.type,
                brand = requireNotNull(d.brand),
                name = d.name,
                pspToken = requireNotNull(d.token),
                lastFour = requireNotNull(d.cardLastFourDigits),
            )
        } else {
            null
        }

    fun toPaypalOption(d: TokenizedPaymentMethod): SavedPaymentMethod.Paypal? {
        return if (d.isPayPalReady) {
            SavedPaymentMethod.Paypal(
                paymentMethodHash = d.hashCode(),
                type = d.type,
                name = d.name,
                token = requireNotNull(d.token),
                subtitle = d.subtitle,
            )
        } else {
            null
        }
    }

    fun toKlarnaOption(d: TokenizedPaymentMethod): SavedPaymentMethod.Klarna? =
        if (d.isKlarnaPayNowReady) {
            SavedPaymentMethod.Klarna(
                paymentMethodHash = d.hashCode(),
                type = d.type,
                name = d.name,
                token = requireNotNull(d.token)
            )
        } else {
            null
        }
}
