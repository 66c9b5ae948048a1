/*
 * Contract for loading payment methods for a selected hash. Output bundles that selection, the
 * derived component and sheet states, and the raw methods.
 */
package app.checkout.paymentmethods

import app.card.ui.PaymentMethodState
import app.card.ui.WalletBottomSheetState

interface PaymentMethodsSource {
    suspend fun load(
        forceRefresh: Boolean,
        selectedPaymentMethodHash: Int?,
    ): Output?

    data class Output(
        val selectedPaymentMethodHash: Int?,
        val paymentMethodComponentState: PaymentMethodState.BankMethodState,
        val walletBottomSheetState: WalletBottomSheetState,
        val paymentMethods: PaymentMethods,
    )
}
