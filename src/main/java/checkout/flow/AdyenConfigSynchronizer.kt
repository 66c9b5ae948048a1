/*
 * Decides, from the wallet sheet state held by the DeliveryViewModel, whether checkout goes
 * straight to the Adyen drop-in or opens the wallet dialog. With no stored and no other payment
 * methods, it clears the Adyen action storage and resolves payment parameters. That resolution
 * emits either the drop-in sheet event or a general failure alert with popup tracking. Otherwise
 * it opens the wallet dialog and, when a wallet is loaded, records a wallet-viewed analytics
 * event.
 */
package checkout.flow

import app.analytics.Screen
import app.analytics.events.WalletViewedTrackEvent
import app.card.ui.WalletBottomSheetState
import app.checkout.delivery.CheckoutFailure
import app.checkout.delivery.DeliveryViewModel
import app.checkout.delivery.DialogCommand
import app.checkout.delivery.PaymentAction
import app.checkout.payment.AdyenActionStorage
import app.checkout.payment.CheckoutServiceConfig
import app.checkout4.CheckoutError
import app.checkout4.CheckoutEventTracker
import com.melvotec.consumer.checkout.usecase.PaymentParamsResolver
import com.melvotec.consumer.checkout.usecase.SavedPaymentMethod

internal class AdyenConfigSynchronizer(
    private val adyenStateHelper: AdyenActionStorage,
    config: CheckoutServiceConfig,
    private val getAdyenConfiguration: PaymentParamsResolver,
    private val stateHolder: DeliveryViewModel,
    private val checkoutErrorSender: CheckoutEventTracker,
    private val updateCheckoutAlertState: StateListener,
) : AdyenSyncAction {

    override suspend fun syncAdyenConfiguration() {
        val walletBottomSheetState: WalletBottomSheetState =
            stateHolder.discountState.value
        // Both lists must be empty to take the drop-in path, so a single stored or other method is
        // enough to show the wallet dialog instead.
        if (walletBottomSheetState.storedPaymentMethods.isEmpty() &&
            walletBottomSheetState.otherPaymentMethods.isEmpty()
        ) {
            // Cleared before resolving, so the drop-in shown next starts from empty Adyen action
            // storage.
            adyenStateHelper.clear()
            applyAdyenConfiguration()
        } else {
            stateHolder.sendPriceBreakdown(DialogCommand.ShowWalletDialog)
            val wallet = stateHolder.paymentMethods?.wallet
            // Without a loaded wallet the dialog is still shown, but no analytics event is sent.
            if (wallet != null) {
                val storedPaymentMethods =
                    wallet.paymentMethods
                val tokenizedPaymentMethods =
                    wallet.tokenizedPaymentMethods
                val paymentMethod = stateHolder.paymentMethods?.expressPaymentMethod
                // The default method label is the brand for cards and the type for every other
                // kind, and no express method gives null.
                val selectedWallet: String? = when (paymentMethod) {
                    is SavedPaymentMethod.CreditCard -> paymentMethod.brand
                    is SavedPaymentMethod.GooglePay -> paymentMethod.type
                    is SavedPaymentMethod.Klarna -> paymentMethod.type
                    is SavedPaymentMethod.Paypal -> paymentMethod.type
                    null -> null
                }
                // distinct keeps first-seen order, so stored types [card, paypal] plus tokenized
                // [card] give [card, paypal].
                val availableWallets = (storedPaymentMethods.map { it.type } +
                        tokenizedPaymentMethods.map { it.type }).distinct()

                // Tokenized entries without a brand are dropped before deduplication.
                val availableCards = tokenizedPaymentMethods.mapNotNull { it.brand }.distinct()
                checkoutErrorSender.tracker.track(
                    WalletViewedTrackEvent(
                        defaultPaymentMethod = selectedWallet,
                        screenName = Screen.Checkout.instance.route,
                        availableCardBrands = availableCards,
                        availablePaymentMethods = availableWallets,
                    ),
                )
            }
        }
    }

    /**
     * Resolves payment parameters once. An Error raises the general checkout failure alert and
     * tracks a popup for the error's origin, while a Success emits the drop-in event with its
     * environment taken from the card configuration.
     */
    suspend fun applyAdyenConfiguration() {
        when (val result: PaymentParamsResolver.ResolutionResult =
            getAdyenConfiguration.resolvePaymentParams()) {
            is PaymentParamsResolver.ResolutionResult.Error -> {
                val checkoutError: CheckoutError = result.origin
                updateCheckoutAlertState.onStateChanged(CheckoutFailure.GeneralError)
                checkoutErrorSender.trackPopup(checkoutError)
            }
            is PaymentParamsResolver.ResolutionResult.Success ->
                stateHolder.sendSheetEvent(
                    PaymentAction.ShowAdyenDropIn(
                        paymentMethods = result.apiResponse,
                        cardConfiguration = result.cardConfiguration,
                        googlePayConfiguration = result.googlePayConfiguration,
                        environment = result.cardConfiguration.environment,
                        paymentParams = result.paymentParams,
                    ),
                )
        }
    }
}
