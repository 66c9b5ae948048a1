package com.melvotec.consumer.feature.subscriptionplans

import android.app.Dialog
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import app.card.ui.CardScreen
import app.crash.CrashlyticsRegistrar
import app.subscription.tracking.ActionObserver
import app.subscription.tracking.CardComponentData
import app.subscription.tracking.HiltFragment
import app.ui.extensions.launchWhenStartedFragment

/**
 * Card entry screen. It reads its data from the activity-scoped view model, so it shares that
 * state with the host activity.
 */
class CardPaymentDialog : HiltFragment() {

    private val viewModel: SubscriptionPlansViewModel by activityViewModels()

    private var cardComponent: x7.c_2? = null
    private var componentData: CardComponentData? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Prevent dialog from being dismissed when touching outside
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

    override fun onDestroyView() {
        // Drops the component and its data along with the view, so they are never held past the
        // view's lifetime.
        cardComponent = null
        componentData = null

        super.onDestroyView()
    }

    @Composable
    @Suppress("LongMethod")
    override fun Content() {
        // Only a card payment action carries the data for the card component.
        val cardComponentData = (
            viewModel.eventChannel.value
                ?.content as? PaymentDialogAction.ShowCardPayment
            )?.cardComponentData

        if (cardComponentData == null) {
            val exception = IllegalStateException("Invalid componentData for credit card payment")
            // If no crash logger is set, this throws before the exception is recorded, the failure
            // event is sent or the dialog is dismissed.
            val crashLogger = CrashlyticsRegistrar.crashLogger
                ?: throw IllegalStateException("CrashLogger is not initialized")
            crashLogger.recordException(exception)
            viewModel.onEvent(PaymentEvent.CardPaymentExceptionEvent)
            dismiss()
        } else {
            val cardCallback = cardComponentData.callback

            val cardConfig = cardComponentData.cardConfiguration

            componentData = cardComponentData

            val storedPaymentMethod = cardComponentData.storedPaymentMethod

            // A saved card builds the component against the view lifecycle owner, with a
            // configuration copied field by field. A new card is built from the card payment
            // method instead.
            cardComponent = if (storedPaymentMethod != null) {
                val viewLifecycleOwner = viewLifecycleOwner
                val application = Y7.j_2.a(this)
                x7.c_2.f.c(
                    this,
                    this,
                    viewLifecycleOwner,
                    storedPaymentMethod,
                    N7.h_2(
                        cardConfig.b,
                        cardConfig.c,
                        cardConfig.a,
                        cardConfig.e,
                        cardConfig.d,
                        x7.f_2(cardConfig),
                    ),
                    application,
                    cardCallback,
                    null,
                )
            } else {
                x7.c_2.f.f(
                    this,
                    cardComponentData.cardPaymentMethod,
                    cardConfig,
                    cardCallback,
                )
            }
            launchWhenStartedFragment { ActionObserver() }
        }

        // Nothing is rendered until a component exists, for example after the missing-data path
        // has dismissed the dialog.
        cardComponent?.let { ipfCardComponent ->
            CardScreen(
                cardComponent = ipfCardComponent,
                buttonText = componentData?.buttonText ?: "",
                navigationAction = {
                    dismiss()
                },
            )
        }
    }
}
