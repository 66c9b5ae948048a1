/*
 * Turns one-shot dialog and payment actions from the activity's view model into UI work. That work
 * covers opening or dismissing the wallet and card dialogs, starting checkout flows through action
 * handler factories, launching drop-in payment, and running redirect or 3DS2 steps. Invoking the
 * collector suspends on the view model's event channel and handles each consumed event in turn.
 * Handlers for iDEAL, instant payment and pay-by-bank go into the activity's newIntentHandler and
 * Google Pay's into activityResultHandler, each assignment replacing the previous one. Dialogs are
 * tracked by fragment tags that the dismiss cases reuse.
 */
package com.melvotec.consumer.feature.subscriptionplans

import actionhandler.ActionHandlerFactory
import androidx.core.os.bundleOf
import card.CardActionHandler
import com.adyen.checkout.components.core.action.RedirectAction
import com.adyen.checkout.components.core.action.Threeds2Action
import com.melvotec.consumer.feature.subscriptionplans.SubscriptionPlansActivity.Companion.dismissDialogByTag
import googlepay.GooglePayActionHandler
import instantpayment.InstantPaymentActionHandler
import kotlinx.coroutines.flow.collectLatest
import redirect.RedirectActionHandler
import threeds2.Threeds2ActionHandler
import wallet.WalletActionHandler

class PaymentEventCollector(private val activity: SubscriptionPlansActivity) {

    /**
     * Runs until the event channel completes or the calling coroutine is cancelled, so it must be
     * started from a scope tied to the activity. Because collectLatest is used, a new event
     * cancels whatever block is still running for the previous one.
     */
    suspend operator fun invoke() {
        // Inside this block, viewModel, supportFragmentManager, the handler fields and
        // dismissDialogByTag all resolve against the activity.
        with(activity) {
            // ----- Payment Dialogs Handler -----
            viewModel.eventChannel.collectLatest { consumableEvent ->
                // Events that were already handled yield no content and are skipped
                val event = consumableEvent?.consume() ?: return@collectLatest
                when (event) {
                    is PaymentDialogAction.ShowWallet -> {
                        // The flag goes into the dialog's arguments under KEY_FROM_PAYMENT_BUTTON,
                        // and the TAG_WALLET tag is what both dismiss cases look up.
                        SubscriptionPlansDialog()
                            .apply { arguments = bundleOf(Pair("KEY_FROM_PAYMENT_BUTTON", event.isOriginFromPaymentButton)) }
                            .show(supportFragmentManager, "TAG_WALLET")
                    }

                    // Closes both dialogs this collector can open, by the same tags used when
                    // showing them.
                    PaymentDialogAction.DismissAllPaymentDialogs -> {
                        dismissDialogByTag("TAG_WALLET")
                        dismissDialogByTag("TAG_ADD_CARD_DIALOG")
                    }

                    PaymentDialogAction.DismissWallet -> dismissDialogByTag("TAG_WALLET")

                    is PaymentDialogAction.ShowCardPayment -> {
                        CardPaymentDialog()
                            .show(supportFragmentManager, "TAG_ADD_CARD_DIALOG")
                    }

                    is PaymentDialogAction.ShowIdeal -> {
                        // Creates a handler, stores it as newIntentHandler, then executes each
                        // action emitted by the event's actionFlow on it. That inner collectLatest
                        // suspends this branch until the flow completes, and a newer channel event
                        // cancels it. System.nanoTime gives a fresh newIntentKey on each creation.
                        ActionHandlerFactory
                            .create(
                                factory = CardActionHandler.Factory,
                                activity = activity,
                                paymentMethod = event.paymentMethod,
                                adyenConfiguration = event.configuration,
                                callback = event.callback,
                                newIntentKey = System.nanoTime().toString()
                            )
                            .also { newIntentHandler = it }
                            .also { event.actionFlow.collectLatest { nextAction -> it.actionExecutor.execute(nextAction, activity) } }
                    }

                    is PaymentDialogAction.ShowInstantPayment -> {
                        // Same sequence as the iDEAL branch, built from the instant-payment
                        // handler factory.
                        ActionHandlerFactory
                            .create(
                                factory = InstantPaymentActionHandler.Factory,
                                activity = activity,
                                paymentMethod = event.paymentMethod,
                                adyenConfiguration = event.configuration,
                                callback = event.callback,
                                newIntentKey = System.nanoTime().toString()
                            )
                            .also { newIntentHandler = it }
                            .also { event.actionFlow.collectLatest { nextAction -> it.actionExecutor.execute(nextAction, activity) } }
                    }

                    is PaymentDialogAction.ShowPayByBank -> {
                        // Same sequence again, built from the wallet handler factory.
                        ActionHandlerFactory
                            .create(
                                factory = WalletActionHandler.Factory,
                                activity = activity,
                                paymentMethod = event.paymentMethod,
                                adyenConfiguration = event.configuration,
                                callback = event.callback,
                                newIntentKey = System.nanoTime().toString()
                            )
                            .also { newIntentHandler = it }
                            .also { event.actionFlow.collectLatest { nextAction -> it.actionExecutor.execute(nextAction, activity) } }
                    }

                    is PaymentDialogAction.ShowGooglePay -> {
                        // Unlike the branches above, this handler gets no newIntentKey and is kept
                        // in activityResultHandler. Its launcher is called once, with 3001 and the
                        // activity, instead of following an action flow.
                        activityResultHandler = ActionHandlerFactory
                            .create(
                                factory = GooglePayActionHandler.Factory,
                                activity = activity,
                                paymentMethod = event.paymentMethod,
                                adyenConfiguration = event.configuration,
                                callback = event.callback
                            )
                        activityResultHandler?.let { it.launcher.launch(3001, activity) }
                    }

                    is PaymentDialogAction.ShowDropIn -> {
                        // Drop-in is started through the activity's paymentHandler. It receives
                        // paymentResultLauncher along with the key, configuration, amount,
                        // currency, plan, campaign and free-trial flag taken from the event.
                        paymentHandler.launchPayment(
                            activity,
                            paymentResultLauncher,
                            event.apiKey,
                            event.sdkConfig,
                            event.amount,
                            event.currency,
                            event.planId,
                            event.campaignId,
                            event.isFreeTrial,
                        )
                    }

                    // This collector shows no disclaimer.
                    is PaymentDialogAction.ShowDisclaimer -> Unit

                    is PaymentDialogAction.PaymentActionRequired -> {
                        val action = event.action
                        val callback = event.callback
                        // Each supported action type builds a one-off handler with its own
                        // configuration and launches it without storing it. Any other type throws
                        // UnsupportedActionException with the type, or none when the type is null.
                        // The exception leaves collectLatest and ends this collector.
                        when (action) {
                            is RedirectAction -> {
                                RedirectActionHandler.Factory
                                    .create(
                                        activity = activity,
                                        adyenConfiguration = event.redirectConfiguration,
                                        callback = callback
                                    )
                                    .launcher.launch(action, activity)
                            }

                            is Threeds2Action -> {
                                Threeds2ActionHandler.Factory
                                    .create(
                                        activity = activity,
                                        adyenConfiguration = event.adyen3ds2Configuration,
                                        callback = callback
                                    )
                                    .launcher.launch(action, activity)
                            }

                            else -> throw UnsupportedActionException(action.type ?: "none")
                        }
                    }
                }
            }
        }
    }
}
