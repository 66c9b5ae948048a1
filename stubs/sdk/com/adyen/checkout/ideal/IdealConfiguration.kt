// Stand-in for Adyen Checkout v5's IdealConfiguration (com.adyen.checkout.ideal.IdealConfiguration; Adyen Checkout v5 is not served by any
// registry): the settings one payment component is started with, made by its Builder.
package com.adyen.checkout.ideal

import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.core.Environment
import java.util.Locale

class IdealConfiguration private constructor(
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

        fun build() = IdealConfiguration(shopperLocale, environment, clientKey, amount)
    }
}
