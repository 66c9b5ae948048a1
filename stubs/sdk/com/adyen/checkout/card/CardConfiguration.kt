// Stand-in for Adyen Checkout v5's CardConfiguration (com.adyen.checkout.card.CardConfiguration; Adyen Checkout v5 is not served by any
// registry): the settings one payment component is started with, made by its Builder.
package com.adyen.checkout.card

import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.core.Environment
import java.util.Locale

class CardConfiguration private constructor(
    val shopperLocale: Locale,
    val environment: Environment,
    val clientKey: String,
    val amount: Amount?,
    val isHolderNameRequired: Boolean,
    val isStorePaymentFieldVisible: Boolean,
    val isSubmitButtonVisible: Boolean,
) {
    class Builder(
        private val shopperLocale: Locale,
        private val environment: Environment,
        private val clientKey: String,
    ) {
        private var amount: Amount? = null
        private var isHolderNameRequired = false
        private var isStorePaymentFieldVisible = true
        private var isSubmitButtonVisible = true
        private var isStoreDetailsEnabled = false

        fun setAmount(amount: Amount) = apply { this.amount = amount }

        fun setHolderNameRequired(holderNameRequired: Boolean) = apply { isHolderNameRequired = holderNameRequired }

        fun setShowStorePaymentField(showStorePaymentField: Boolean) = apply { isStorePaymentFieldVisible = showStorePaymentField }

        fun setEnableStoreDetails(enableStoreDetails: Boolean) = apply { isStoreDetailsEnabled = enableStoreDetails }

        fun setSubmitButtonVisible(submitButtonVisible: Boolean) = apply { isSubmitButtonVisible = submitButtonVisible }

        fun build() = CardConfiguration(shopperLocale, environment, clientKey, amount, isHolderNameRequired, isStorePaymentFieldVisible, isSubmitButtonVisible)
    }
}
