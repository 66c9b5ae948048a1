/*
 * Declares the contract for gathering checkout payment data. One suspending call yields either
 * every Adyen configuration together with the methods response and the payment params, or an error
 * naming the failed step.
 */
package com.melvotec.consumer.checkout.usecase

import app.checkout4.CheckoutError
import com.adyen.checkout.adyen3ds2.Adyen3DS2Configuration
import com.adyen.checkout.card.CardConfiguration
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import com.adyen.checkout.googlepay.GooglePayConfiguration
import com.adyen.checkout.ideal.IdealConfiguration
import com.adyen.checkout.instant.InstantPaymentConfiguration
import com.adyen.checkout.paybybank.PayByBankConfiguration
import com.adyen.checkout.redirect.RedirectConfiguration
import app.checkout.delivery.PaymentParams

internal interface PaymentParamsResolver {

    suspend fun resolvePaymentParams(): ResolutionResult

    /**
     * Sealed, so a when over the result is exhaustive with only the Success and Error branches.
     */
    sealed interface ResolutionResult {
        /**
         * Groups one configuration per supported component with the raw methods response and the
         * params they were built from.
         */
        data class Success(
            val apiResponse: PaymentMethodsApiResponse,
            val cardConfiguration: CardConfiguration,
            val googlePayConfiguration: GooglePayConfiguration,
            val redirectConfiguration: RedirectConfiguration,
            val adyen3ds2Configuration: Adyen3DS2Configuration,
            val instantPaymentConfiguration: InstantPaymentConfiguration,
            val idealConfiguration: IdealConfiguration,
            val payByBankConfiguration: PayByBankConfiguration,
            val paymentParams: PaymentParams
        ) : ResolutionResult

        /**
         * origin names the checkout step that failed, such as the cart lookup or the payment
         * methods lookup.
         */
        data class Error(val origin: CheckoutError) : ResolutionResult
    }
}
