/*
 * Loads checkout payment methods and derives everything the payment section shows: a summary of
 * the chosen method, the checkout button state and the wallet bottom sheet lists. A
 * caller-supplied selection hash takes priority when a wallet is present. Otherwise the express
 * payment method from the response drives the summary and the button. Methods are matched by
 * comparing their hashCode() with the given hashes, so one hash value selects the same method in
 * the summary, the button and the sheet. A failed fetch ends the measurement step and yields null
 * instead of an output.
 */
package com.melvotec.consumer.checkout.usecase

import app.delivery4.ButtonState
import app.analytics.checkout.CheckoutMeasurementListener
import com.melvotec.consumer.checkout.PaymentFlowStep
import kotlinx.collections.immutable.toImmutableList
import app.card.ui.PaymentItemState
import app.card.ui.PaymentMethodState
import app.card.ui.WalletBottomSheetState
import app.format.StringResources

/**
 * Gets its data only from the injected fetcher. String resources supply the button texts, and the
 * listener records the GetPaymentMethods step.
 */
@Suppress("LongMethod")
internal class PaymentMethodsLoader(
    private val resources: StringResources,
    private val getPaymentMethods: PaymentMethodsFetcher,
    private val checkoutLogger: CheckoutMeasurementListener,
) : PaymentMethodsSource {

/**
 * retry is handed to the fetcher unchanged. selectedPaymentHash is compared against hashCode() of
 * the wallet entries to find the method the user picked.
 */
@Suppress("LongMethod")
    override suspend fun loadPaymentMethods(
        retry: Boolean,
        selectedPaymentHash: Int?,
    ): PaymentMethodsSource.Output? {
        // Tracking runs before the fetch, so it happens whether or not the fetch succeeds.
        checkoutLogger.trackPaymentFlowStep(PaymentFlowStep.GetPaymentMethods)
        val result = getPaymentMethods(retry = retry)

        return result.fold(
            { checkoutPaymentMethods ->
                checkoutLogger.startPaymentFlowStep(PaymentFlowStep.GetPaymentMethods)

                // Holds the single express payment method from the response, or null.
                val paymentMethods = checkoutPaymentMethods.expressPaymentMethod
                val wallet = checkoutPaymentMethods.wallet
                // The summary is looked up in this order: a tokenized method matching the hash,
                // then a plain wallet method matching it, then an empty card state. For example, a
                // hash matching a stored card shows that card's brand logo and its masked last
                // four digits.
                val paymentMethodComponentState = if (selectedPaymentHash != null && wallet != null) {
                    wallet.tokenizedPaymentMethods.find {
                        it.hashCode() == selectedPaymentHash
                    }?.let { method ->
                        if (method.type == "scheme") {
                            PaymentMethodState.BankMethodState(
                                (method.brand ?: "").logoUrl(),
                                "•••• ${method.cardLastFourDigits}",
                            )
                        } else {
                            PaymentMethodState.BankMethodState(
                                method.type.logoUrl(),
                                method.name,
                                method.subtitle,
                            )
                        }
                    } ?: wallet.findPaymentMethod(selectedPaymentHash)?.let { method ->
                        PaymentMethodState.BankMethodState(
                            method.type.logoUrl(),
                            method.name,
                        )
                    } ?: PaymentMethodState.CardMethodState()
                } else {
                    // With no selection hash or no wallet, the summary follows the express
                    // method's subtype. Any other subtype, or null, gives the default card state.
                    when (paymentMethods) {
                        is SavedPaymentMethod.CreditCard -> {
                            PaymentMethodState.BankMethodState(
                                paymentMethods.brand.logoUrl(),
                                "•••• ${paymentMethods.lastFour}",
                            )
                        }
                        is SavedPaymentMethod.GooglePay -> {
                            PaymentMethodState.BankMethodState(
                                paymentMethods.type.logoUrl(),
                                paymentMethods.name,
                            )
                        }

                        is SavedPaymentMethod.Klarna -> {
                            PaymentMethodState.BankMethodState(
                                paymentMethods.type.logoUrl(),
                                paymentMethods.name,
                            )
                        }

                        is SavedPaymentMethod.Paypal -> {
                            PaymentMethodState.BankMethodState(
                                paymentMethods.type.logoUrl(),
                                paymentMethods.name,
                                paymentMethods.subtitle,
                            )
                        }
                        else -> {
                            PaymentMethodState.CardMethodState()
                        }
                    }
                }

                // The explicit selection wins; otherwise the express method's hash is reported.
                // Both can be null, which makes this null as well.
                val selectedPaymentMethodHash =
                    selectedPaymentHash ?: paymentMethods?.paymentMethodHash
                // Uses the same priority as the summary: tokenized match first, then wallet
                // method, then a placeholder Empty button.
                val buttonState: ButtonState = if (selectedPaymentHash != null && wallet != null) {
                    // A stored Klarna Pay Now gets the Klarna button. Every other tokenized
                    // method, cards included, gets the swipe-to-order button carrying the selected
                    // hash.
                    wallet.findTokenizedPaymentMethod(selectedPaymentHash)?.let { method ->
                        if (method.type == "klarna_paynow") {
                            ButtonState.Klarna(
                                isEnabled = true,
                                paymentMethodHash = selectedPaymentHash,
                            )
                        } else {
                            ButtonState.Swipe(
                                text = resources.getText(R.string.checkout_place_order),
                                paymentMethodHash = selectedPaymentHash,
                            )
                        }
                    } ?: wallet.findPaymentMethod(selectedPaymentHash)?.let { method ->
                        when (method.type) {
                            "paywithgoogle" -> {
                                ButtonState.GooglePay(isEnabled = true)
                            }
                            "klarna_paynow" -> ButtonState.Klarna(
                                isEnabled = true,
                                paymentMethodHash = selectedPaymentHash,
                            )
                            else -> {
                                // Any wallet type other than Google Pay or Klarna Pay Now falls
                                // back to the default payment button, which keeps the selected
                                // hash.
                                ButtonState.Default(
                                    paymentMethodHash = selectedPaymentHash,
                                    text = resources.getText(R.string.checkout_payment_button),
                                    isEnabled = true,
                                )
                            }
                        }
                    } ?: ButtonState.Empty(
                        isEnabled = true,
                        text = resources.getText(R.string.checkout_payment_button_placeholder),
                    )
                } else if (checkoutPaymentMethods.isMasterCardCampaignActive) {
                    // The campaign button is only reached when there is no explicit selection with
                    // a wallet. When reached, it replaces whatever button the express method would
                    // have produced.
                    ButtonState.MasterCard(
                        isEnabled = true,
                        text = resources.getText(R.string.mastercard_holiday_cta_button),
                    )
                } else {
                    // For example, a saved PayPal express method yields a swipe button with its
                    // hash, just like a credit card. Null or an unlisted subtype gives the
                    // placeholder button.
                    when (paymentMethods) {
                        is SavedPaymentMethod.CreditCard -> {
                            ButtonState.Swipe(
                                text = resources.getText(R.string.checkout_place_order),
                                paymentMethodHash = paymentMethods.paymentMethodHash,
                            )
                        }
                        is SavedPaymentMethod.GooglePay -> {
                            ButtonState.GooglePay(isEnabled = true)
                        }
                        is SavedPaymentMethod.Klarna -> {
                            ButtonState.Klarna(
                                isEnabled = true,
                                paymentMethodHash = paymentMethods.paymentMethodHash,
                            )
                        }
                        is SavedPaymentMethod.Paypal -> {
                            ButtonState.Swipe(
                                text = resources.getText(R.string.checkout_place_order),
                                paymentMethodHash = paymentMethods.paymentMethodHash,
                            )
                        }
                        else -> {
                            ButtonState.Empty(
                                isEnabled = true,
                                text = resources.getText(R.string.checkout_payment_button_placeholder),
                            )
                        }
                    }
                }
                // The bottom sheet is built only when the response includes a wallet.
                // expressPaymentHash marks the default selection whenever no explicit hash is
                // given.
                val walletBottomSheetState = wallet?.let { wallet ->
                    val expressPaymentHash = paymentMethods?.paymentMethodHash
                    // Holds the selected stored item seen during mapping, so it can be moved to
                    // the head of the list afterwards.
                    var preselectedPaymentMethod: PaymentItemState? = null
                    // Set when a stored Klarna Pay Now method is listed, so the generic one is hidden
                    var hasKlarnaPayNow = false
                    // Only complete card schemes, ready Klarna Pay Now entries and ready PayPal
                    // entries are listed. Every other tokenized method maps to null and is
                    // dropped.
                    val paymentMethodList =
                        wallet.tokenizedPaymentMethods.mapNotNull { tokenizedPaymentMethod ->
                            val methodState: PaymentItemState? = if (tokenizedPaymentMethod.isSchemeComplete) {
                                // Card items use the masked last four digits as title and the
                                // brand logo as icon, with no subtitle passed.
                                val itemState = PaymentItemState(
                                    id = tokenizedPaymentMethod.hashCode(),
                                    title = "•••• ${tokenizedPaymentMethod.cardLastFourDigits}",
                                    iconUrl = (tokenizedPaymentMethod.brand ?: "").logoUrl(),
                                    isSelected = selectedPaymentHash?.let {
                                        tokenizedPaymentMethod.hashCode() == it
                                    } ?: (tokenizedPaymentMethod.hashCode() == expressPaymentHash),
                                )
                                itemState
                            } else if (tokenizedPaymentMethod.isKlarnaPayNowReady) {
                                hasKlarnaPayNow = true
                                tokenizedPaymentMethod.toPaymentMethodItem(selectedPaymentHash, expressPaymentHash)
                            } else if (tokenizedPaymentMethod.isPayPalReady) {
                                tokenizedPaymentMethod.toPaymentMethodItem(selectedPaymentHash, expressPaymentHash)
                            } else {
                                null
                            }

                            // A selected item is taken out of its place here and reinserted at
                            // index 0 below, so the selection leads the stored list. For example,
                            // items [A, B*, C] become [B*, A, C].
                            if (methodState?.isSelected == true) {
                                preselectedPaymentMethod = methodState
                                null
                            } else {
                                methodState
                            }
                        }.toMutableList()
                    preselectedPaymentMethod?.let { item ->
                        paymentMethodList.add(0, item)
                    }

                    // Runs after toMutableList has forced the mapping, so hasKlarnaPayNow is final
                    // here. Scheme entries are dropped, and klarna_paynow entries are too when a
                    // stored one was listed. Selection follows the same hash rule as the stored
                    // items.
                    val otherPayments = wallet.paymentMethods
                        .filter { it.type != "scheme" }
                        .run {
                            if (hasKlarnaPayNow) {
                                this.filter { it.type != "klarna_paynow" }
                            } else {
                                this
                            }
                        }.map {
                            PaymentItemState(
                                id = it.hashCode(),
                                title = it.name,
                                iconUrl = it.type.logoUrl(),
                                isSelected = selectedPaymentHash?.let { hash ->
                                    it.hashCode() == hash
                                } ?: (it.hashCode() == expressPaymentHash),
                            )
                        }
                    // Both lists are converted to immutable lists for the UI state.
                    WalletBottomSheetState(
                        storedPaymentMethods = paymentMethodList.toImmutableList(),
                        otherPaymentMethods = otherPayments.toImmutableList(),
                    )
                }

                // Besides the derived states, the output carries the raw response unchanged.
                PaymentMethodsSource.Output(
                    selectedPaymentMethodHash = selectedPaymentMethodHash,
                    checkoutButtonState = buttonState,
                    paymentMethodComponentState = paymentMethodComponentState,
                    walletBottomSheetState = walletBottomSheetState,
                    checkoutPaymentMethods = checkoutPaymentMethods,
                )
            },
            { throwable ->
                checkoutLogger.endPaymentFlowStep(PaymentFlowStep.GetPaymentMethods, throwable.message)
                // Failure ends the step with the error message and returns null, which the
                // nullable Output return type lets callers check.
                null
            },
        )
    }
}
