/*
 * Shows a card payment form in a bottom sheet for the sheet event held by the activity-scoped
 * CheckoutViewModel. Content reads that event without consuming it. If the event is a
 * ShowMasterCardPayment, it keeps the card data, builds a CardComponent from it and forwards the
 * data's emitted actions to that component. Otherwise it logs the problem and reports a critical
 * checkout error. The component and data are cleared when the view is destroyed.
 */
package app.cardui

import app.checkout.delivery.CardComponentData
import app.checkout.delivery.CheckoutEvent
import app.analytics.checkout.CheckoutViewModel
import app.compose.content.ComposeBottomSheetDialogFragment
import android.app.Dialog
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.checkout4.CheckoutError
import app.checkout.delivery.PaymentAction
import com.adyen.checkout.components.core.action.Action
import app.crash.logException
import com.adyen.checkout.card.CardComponent

class CardComponentDialog : ComposeBottomSheetDialogFragment() {

    /**
     * Set during composition when valid card data is present and cleared in onDestroyView; the
     * sheet body is drawn only while this is non-null.
     */
    var cardComponent: CardComponent? = null
    internal var componentData: CardComponentData? = null

    private val viewModel: CheckoutViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog =  super.onCreateDialog(savedInstanceState)
        // Tapping outside the sheet does not close it; the close button calls dismiss instead.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onDestroyView() {
        cardComponent = null
        componentData = null
        super.onDestroyView()
    }

    @Composable
    override fun Content() {

        val state = viewModel.stateHolderRef.sheetEvent.value
        val action = state?.peekContent()

        // Any other action type, or no event at all, leaves this null and leads to the error
        // branch.
        val cardComponentData = (action as?  PaymentAction.ShowMasterCardPayment)?.cardComponentData

        if (cardComponentData == null) {

            val e =
                IllegalStateException("Invalid componentData for master card payment: ${action?.actionType}")
            logException(e)
            viewModel.onEvent(CheckoutEvent.CriticalError(CheckoutError.PayWithMasterCard))
        } else {
            componentData = cardComponentData
            cardComponent = CardComponent.PROVIDER.get(
                this,
                cardComponentData.cardPaymentMethod,
                cardComponentData.cardConfiguration,
                cardComponentData.callback,
            )

            // Hands every action emitted for the component data over to the card component.
            LaunchedEffect(cardComponentData) { viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection pauses below STARTED and restarts when cardComponentData changes;
                // consume is called on every item, and only non-null results reach handleAction
                // along with the activity.
                componentData?.componentActionFlow?.collect {
                    val action = it.consume() as Action?
                    if (action != null) {
                        cardComponent?.handleAction(action, requireActivity())
                    }
                }
            } }

        }

        // Falls back to an empty label when no card data has been stored.
        val buttonText = componentData?.buttonText ?: ""

        cardComponent?.let {

            CardDialogWithDefaults(
                it,
                buttonText,
                onConditionsClick = { },
                onCloseClick = { dismiss() }
            )
        }

    }
}
