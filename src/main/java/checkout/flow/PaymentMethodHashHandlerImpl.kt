/*
 * Reacts to a payment method chosen by hash. It saves the hash, reloads the payment state and
 * pushes it to the view model, then tracks which method was picked. Tracking reads
 * stateHolder.paymentMethods after the sync, even when loading failed.
 */
package checkout.flow

import app.checkout.delivery.CheckoutFailure
import app.checkout.delivery.DeliveryViewModel
import app.checkout.delivery.DialogCommand
import app.checkout4.CheckoutError
import app.checkout4.CheckoutEventTracker
import com.melvotec.consumer.checkout.usecase.PaymentMethodsSource

internal class PaymentMethodHashHandlerImpl(
    private val getPaymentComponentsState: PaymentMethodsSource,
    private val stateHolder: DeliveryViewModel,
    private val checkoutEvents: CheckoutEventTracker,
    private val updateCheckoutAlertState: StateListener,
) : PaymentMethodHashHandler {
    override suspend fun handlePaymentMethodHash(paymentHash: Int) {
        syncPaymentMethodHash(paymentHash)

        val paymentWallet = stateHolder.paymentMethods?.wallet

        if (paymentWallet != null) {
            // A tokenized match wins and is tracked by brand, or by type when brand is null.
            val tokenized = paymentWallet.findTokenizedPaymentMethod(paymentHash)
            if (tokenized != null) {
                checkoutEvents.trackNamedAction(tokenized.brand ?: tokenized.type)
            } else {
                // Otherwise a matching available method is tracked by type. An unmatched hash
                // tracks nothing.
                val available = paymentWallet.findPaymentMethod(paymentHash)
                if (available != null) {
                    checkoutEvents.trackNamedAction(available.type)
                }
            }
        }
    }

    private suspend fun syncPaymentMethodHash(paymentHashCode: Int) {
        stateHolder.savedStateHandle["payment_method_hash"] = paymentHashCode

        val paymentState =
            getPaymentComponentsState.loadPaymentMethods(false, paymentHashCode)
        // A failed load raises GeneralError, not CriticalError, and skips the update, the
        // dismissal and the summary.
        if (paymentState == null) {
            updateCheckoutAlertState.onStateChanged(CheckoutFailure.GeneralError)
            checkoutEvents.trackPopup(
                CheckoutError.GetPaymentMethods,
            )
            return
        }
        stateHolder.updateFromCheckout(paymentState)
        stateHolder.sendPriceBreakdown(DialogCommand.DismissWalletDialog)

        val paymentMethods = stateHolder.paymentMethods

        // The summary takes the refreshed methods, the hash and the current delivery options.
        checkoutEvents.sendCartSummaryForAddress(
            paymentMethods?.expressPaymentMethod,
            paymentHashCode,
            paymentMethods?.wallet,
            stateHolder.deliveryOptionsState.value,
        )
    }
}
