/*
 * Contract for loading payment methods, by default with retry on and no explicit selection. It
 * returns a nullable Output that bundles the selected hash, the checkout button state, the method
 * summary, an optional wallet sheet and the raw response.
 */
package com.melvotec.consumer.checkout.usecase

import app.delivery4.ButtonState
import app.card.ui.PaymentMethodState
import app.card.ui.WalletBottomSheetState

internal interface PaymentMethodsSource {
    suspend fun loadPaymentMethods(
        retry: Boolean = true,
        selectedPaymentHash: Int? = null,
    ): PaymentMethodsSource.Output?

    data class Output(
        val selectedPaymentMethodHash: Int?,
        val checkoutButtonState: ButtonState,
        val paymentMethodComponentState: PaymentMethodState,
        val walletBottomSheetState: WalletBottomSheetState?,
        val checkoutPaymentMethods: CheckoutPaymentMethods,
    )
}
