/*
 * Shows a card-entry dialog built from the card payment action that the activity-scoped view model
 * currently holds. Content reads the latest event channel value. If that value is not a card
 * payment action, it records an exception, sends CardPaymentExceptionEvent and dismisses.
 * Otherwise it builds the card component once, keeps it and its data in fields, starts
 * ActionObserver and renders CardScreen. onDestroyView clears both fields, so a new view builds a
 * fresh component.
 */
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
import com.adyen.checkout.card.CardComponent

class CardPaymentDialog : HiltFragment() {

    /**
     * activityViewModels returns the same instance the hosting activity gets from viewModels, so
     * this reads the event channel that the activity's screen and collectors use.
     */
    private val viewModel: SubscriptionPlansViewModel by activityViewModels()

    /**
     * Both fields outlive recompositions of Content, which lets the null check below build the
     * component only once per view.
     */
    internal var cardComponent: CardComponent? = null
    internal var componentData: CardComponentData? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Prevent dialog from being dismissed when touching outside
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

    override fun onDestroyView() {
        // Clearing here makes the next view build a new component from whatever action is current
        // at that time.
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
            // If no crash logger is registered, this throws instead, so the missing-data path
            // crashes rather than reporting and dismissing.
            val crashLogger = CrashlyticsRegistrar.delegate?.crashlytics
                ?: throw IllegalStateException("CrashLogger is not initialized")
            crashLogger.recordException(exception)
            viewModel.onEvent(PaymentEvent.CardPaymentExceptionEvent)
            dismiss()
        } else {
            val cardCallback = cardComponentData.callback

            val cardConfig = cardComponentData.cardConfiguration

            componentData = cardComponentData

            val storedPaymentMethod = cardComponentData.storedPaymentMethod

            // A saved card builds the component from the stored method. A new card is built from
            // the card payment method instead.
            if (cardComponent == null) {
            cardComponent = if (storedPaymentMethod != null) {
                CardComponent.PROVIDER.get(
                    this,
                    storedPaymentMethod,
                    cardConfig,
                    cardCallback,
                )
            } else {
                CardComponent.PROVIDER.get(
                    this,
                    cardComponentData.cardPaymentMethod,
                    cardConfig,
                    cardCallback,
                )
            }
            // Launched once, together with the component, inside the same null check.
            launchWhenStartedFragment { ActionObserver(this)() }
            }
        }

        // On the error path cardComponent stays null, so nothing is drawn; a missing button text
        // falls back to an empty string.
        cardComponent?.let { ipfCardComponent ->
            CardScreen(
                cardComponent = ipfCardComponent,
                buttonText = componentData?.buttonText ?: "",
                onNavigateUp = {
                    dismiss()
                },
            )
        }
    }
}
