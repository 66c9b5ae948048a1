// Stand-in for Adyen Checkout v5's GooglePayConfiguration (com.adyen.checkout.googlepay.GooglePayConfiguration; Adyen Checkout v5 is not served by any
// registry): the settings one payment component is started with, made by its Builder.
package com.adyen.checkout.googlepay

import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.core.Environment
import java.util.Locale

class GooglePayConfiguration private constructor(
    val shopperLocale: Locale,
    val environment: Environment,
    val clientKey: String,
    val amount: Amount?,
    val googlePayEnvironment: Int,
) {
    class Builder(
        private val shopperLocale: Locale,
        private val environment: Environment,
        private val clientKey: String,
    ) {
        private var amount: Amount? = null
        private var googlePayEnvironment = 3
        private var totalPriceStatus = 0

        fun setAmount(amount: Amount) = apply { this.amount = amount }

        fun setTotalPriceStatus(totalPriceStatus: Int) = apply { this.totalPriceStatus = totalPriceStatus }

        fun setGooglePayEnvironment(googlePayEnvironment: Int) = apply { this.googlePayEnvironment = googlePayEnvironment }

        fun build() = GooglePayConfiguration(shopperLocale, environment, clientKey, amount, googlePayEnvironment)
    }
}
