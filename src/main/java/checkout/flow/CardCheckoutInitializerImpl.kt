/*
 * Prepares the card payment sheet. It fetches the cart, resolves payment parameters, finds the
 * "scheme" payment method and builds a CardComponentData whose button label carries the formatted
 * cart total. Each failure (no cart, a resolution error, no "scheme" method) sends
 * CheckoutFailure.CriticalError to the alert listener, tracks a popup and stops. On success the
 * wallet dialog is dismissed and one of two sheet events is sent, chosen by isExpandedSheet.
 */
package checkout.flow

import app.analytics.Screen
import app.cart.remote.BillingClient
import app.cart3.formatPrice
import app.checkout.delivery.CardComponentData
import app.checkout.delivery.CheckoutFailure
import app.checkout.delivery.DeliveryViewModel
import app.checkout.delivery.DialogCommand
import app.checkout.delivery.PaymentAction
import app.checkout.payment.PermissionRequester
import app.checkout4.CheckoutError
import app.checkout4.CheckoutEventTracker
import app.format.StringResources
import app.payment.findPaymentMethod
import com.adyen.checkout.card.CardComponentState
import com.melvotec.consumer.checkout.R
import com.melvotec.consumer.checkout.usecase.PaymentParamsResolver
import com.melvotec.consumer.checkout.usecase.PaymentParamsResolver.ResolutionResult

internal class CardCheckoutInitializerImpl(
    private val adyenCardCheckoutHelper: PermissionRequester<CardComponentState>,
    private val getAdyenConfiguration: PaymentParamsResolver,
    private val stringResources: StringResources,
    private val remoteCartRepository: BillingClient,
    private val stateHolder: DeliveryViewModel,
    private val checkoutEvents: CheckoutEventTracker,
    private val updateCheckoutAlertState: StateListener,
) : CardCheckoutInitializer {
    override suspend fun initializeCardCheckout(isExpandedSheet: Boolean) {
        // A null cart ends the flow before any payment configuration is requested.
        val cart = remoteCartRepository.isEligible(false)
        val feedbackScreen = Screen.WalletAddCreditCard.instance

        if (cart == null) {
            updateCheckoutAlertState.onStateChanged(CheckoutFailure.CriticalError)
            checkoutEvents.trackPopup(
                CheckoutError.GetRemoteCart,
            )
            return
        }

        // Binding paymentConfig in the subject lets each branch read its smart-cast fields: origin
        // on Error, and apiResponse, paymentParams and cardConfiguration on Success.
        when (
            val paymentConfig =
                getAdyenConfiguration.resolvePaymentParams()
        ) {
            is ResolutionResult.Error -> {
                updateCheckoutAlertState.onStateChanged(CheckoutFailure.CriticalError)
                // Tracks the origin carried by the error result instead of a fixed CheckoutError.
                checkoutEvents.trackPopup(paymentConfig.origin)
            }

            is ResolutionResult.Success -> {
                val apiResponse = paymentConfig.apiResponse
                // Without a "scheme" method no card component can be built, so the same
                // critical-error path is taken.
                val cardMethod =
                    apiResponse.findPaymentMethod("scheme")
                if (cardMethod == null) {
                    updateCheckoutAlertState.onStateChanged(
                        CheckoutFailure.CriticalError,
                    )
                    checkoutEvents.trackPopup(
                        CheckoutError.PaymentMethodNotFound(
                            "scheme",
                        ),
                    )
                    return
                }

                // The label's money placeholder is replaced with the cart total formatted as a
                // price.
                val localisation =
                    stringResources.applyReplacements(
                        baseTextResId =
                            R.string.wallet_label_add_card_and_deposit,
                        replacements = mapOf(
                            R.string.placeholder_money to cart.totalPrice.formatPrice(),
                        ),
                    )

                // The helper is both the component callback and the source of its action flow.
                val cardData =
                    CardComponentData(
                        buttonText = localisation,
                        cardPaymentMethod = cardMethod,
                        paymentParams = paymentConfig.paymentParams,
                        cardConfiguration = paymentConfig.cardConfiguration,
                        callback = adyenCardCheckoutHelper,
                        componentActionFlow = adyenCardCheckoutHelper.actions,
                    )

                // The wallet dialog is dismissed before the card sheet event is sent.
                stateHolder.sendPriceBreakdown(DialogCommand.DismissWalletDialog)
                // Both branches carry the same cardData; only the sheet action differs.
                when (isExpandedSheet) {
                    true -> stateHolder.sendSheetEvent(
                        PaymentAction.ShowMasterCardPayment(cardData),
                    )

                    false -> {
                        stateHolder.sendSheetEvent(
                            PaymentAction.ShowCardPayment(
                                cardData,
                            ),
                        )
                    }
                }
            }
        }
    }
}
