// Stand-in for Adyen Checkout v5's DropInConfiguration (com.adyen.checkout.dropin.DropInConfiguration; Adyen Checkout
// v5 is not served by any registry): the settings the drop-in is started with, and the configurations of the
// payment components it shows, made by its Builder (from a context or the shopper's locale).
package com.adyen.checkout.dropin

import android.content.Context
import android.os.Bundle
import com.adyen.checkout.card.CardConfiguration
import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.core.Environment
import com.adyen.checkout.googlepay.GooglePayConfiguration
import java.util.Locale

class DropInConfiguration private constructor(
    val environment: Environment,
    val clientKey: String,
    val amount: Amount?,
    val cardConfiguration: CardConfiguration?,
    val googlePayConfiguration: GooglePayConfiguration?,
    val additionalDataForDropInService: Bundle?,
) {
    class Builder private constructor(
        private val environment: Environment,
        private val clientKey: String,
    ) {
        @Suppress("UNUSED_PARAMETER")
        constructor(context: Context, environment: Environment, clientKey: String) : this(environment, clientKey)

        @Suppress("UNUSED_PARAMETER")
        constructor(shopperLocale: Locale, environment: Environment, clientKey: String) : this(environment, clientKey)

        private var amount: Amount? = null
        private var cardConfiguration: CardConfiguration? = null
        private var googlePayConfiguration: GooglePayConfiguration? = null
        private var additionalData: Bundle? = null

        fun setAmount(amount: Amount) = apply { this.amount = amount }

        fun addCardConfiguration(cardConfiguration: CardConfiguration) = apply { this.cardConfiguration = cardConfiguration }

        fun addGooglePayConfiguration(googlePayConfiguration: GooglePayConfiguration) =
            apply { this.googlePayConfiguration = googlePayConfiguration }

        fun setAdditionalDataForDropInService(additionalData: Bundle) = apply { this.additionalData = additionalData }

        fun build() = DropInConfiguration(environment, clientKey, amount, cardConfiguration, googlePayConfiguration, additionalData)
    }
}
