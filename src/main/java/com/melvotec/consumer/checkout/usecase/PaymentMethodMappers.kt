package com.melvotec.consumer.checkout.usecase

import app.voucher.model.TokenizedPaymentMethod

object PaymentMethodMappers {

    /**
     * Unsupported types map to null.
     */
    fun toPaymentOption(d: TokenizedPaymentMethod): SavedPaymentMethod? = when (d.type) {
        "scheme" -> toSchemeOption(d)
        "paypal" -> toPaypalOption(d)
        "klarna_paynow" -> toKlarnaOption(d)
        else -> null
    }

    /**
     * Returns null unless isSchemeComplete. If brand, token or cardLastFourDigits is still null,
     * requireNotNull throws IllegalArgumentException.
     */
    fun toSchemeOption(d: TokenizedPaymentMethod): SavedPaymentMethod.CreditCard? =
        if (d.isSchemeComplete) {
            SavedPaymentMethod.CreditCard(
                id = d.hashCode(),
                key = d.type,
                brand = requireNotNull(d.brand),
                label = d.name,
                encryptedCardNumber = requireNotNull(d.token),
                holderName = requireNotNull(d.cardLastFourDigits),
            )
        } else {
            null
        }

    fun toPaypalOption(d: TokenizedPaymentMethod): SavedPaymentMethod.Paypal? {
        // Returns null unless isPayPalReady. A null token then throws IllegalArgumentException.
        return if (d.isPayPalReady) {
            SavedPaymentMethod.Paypal(
                id = d.hashCode(),
                key = d.type,
                label = d.name,
                paypalToken = requireNotNull(d.token),
                email = d.subtitle,
            )
        } else {
            null
        }
    }

    /**
     * Returns null unless isKlarnaPayNowReady. A null token then throws.
     */
    fun toKlarnaOption(d: TokenizedPaymentMethod): SavedPaymentMethod.Klarna? =
        if (d.isKlarnaPayNowReady) {
            SavedPaymentMethod.Klarna(
                id = d.hashCode(),
                key = d.type,
                label = d.name,
                token = requireNotNull(d.token)
            )
        } else {
            null
        }
}
