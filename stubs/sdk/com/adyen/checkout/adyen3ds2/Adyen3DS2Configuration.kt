// Stand-in for Adyen Checkout v5's Adyen3DS2Configuration (com.adyen.checkout.adyen3ds2.Adyen3DS2Configuration; Adyen Checkout v5 is not served by any
// registry): the settings one payment component is started with, made by its Builder.
package com.adyen.checkout.adyen3ds2

import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.core.Environment
import java.util.Locale

class Adyen3DS2Configuration private constructor(
    val shopperLocale: Locale,
    val environment: Environment,
    val clientKey: String,
    val amount: Amount?,
) {
    class Builder(
        private val shopperLocale: Locale,
        private val environment: Environment,
        private val clientKey: String,
    ) {
        private var amount: Amount? = null

        fun setAmount(amount: Amount) = apply { this.amount = amount }

        fun build() = Adyen3DS2Configuration(shopperLocale, environment, clientKey, amount)
    }
}
