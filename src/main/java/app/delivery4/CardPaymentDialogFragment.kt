/*
 * Hosts the card payment form in a dialog that shares the activity-scoped CheckoutViewModel. Each
 * composition reads the current sheet event. If it is not a ShowCardPayment action, the dialog
 * logs an exception and raises a critical checkout error. Otherwise it builds a CardInput once and
 * collects its component actions, turning errors into a critical error and results into dismissing
 * the dialog. The CardInput and its component data are cleared in onDestroyView.
 */
package app.delivery4

import android.app.Dialog
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelLazy
import app.analytics.checkout.CheckoutViewModel
import app.card.input.CardInput
import app.card.input.ComponentAction
import app.card.ui.CardScreen
import app.checkout.delivery.CardComponentData
import app.checkout.delivery.CheckoutEvent
import app.checkout.delivery.PaymentAction
import app.checkout4.CheckoutError
import app.crash.logException
import app.ui.extensions.launchWhenStartedFragment

/**
 * Dialog that presents a [CardScreen] for a credit card payment.
 */
class CardPaymentDialogFragment : HiltFragmentBase() {

    /**
     * Resolved from the activity's store and factory, so the dialog gets the same view model
     * instance as other users of that activity.
     */
    private val viewModel = ViewModelLazy(
        CheckoutViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
        { requireActivity().defaultViewModelCreationExtras }
    )
    /**
     * A non-null cardInput also marks that setup has already run for this view.
     */
    private var cardInput: CardInput? = null
    private var componentData: CardComponentData? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Only outside touches are blocked here; other ways of cancelling are left unchanged.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onDestroyView() {
        // Clearing both fields means a recreated view builds a fresh CardInput bound to the new
        // fragment instance.
        cardInput = null
        componentData = null
        super.onDestroyView()
    }

    @Composable
    override fun Content() {
        val stateEvent = viewModel.value.stateHolderRef.sheetEvent.value
        val paymentAction = stateEvent?.peekContent()
        val componentData = (paymentAction as? PaymentAction.ShowCardPayment)?.cardComponentData

        // This branch runs on every composition in which the event is null or is not
        // ShowCardPayment.
        if (componentData == null) {
            val exception = IllegalStateException("Invalid componentData for credit card payment: ${paymentAction?.actionType}")
            logException(exception)
            viewModel.value.onEvent(CheckoutEvent.CriticalError(CheckoutError.PayWithCreditCard))
        } else if (cardInput == null) {
            // Stored so the button text stays available on later compositions.
            this.componentData = componentData
            cardInput = CardInput.create(
                fragment = this,
                cardPaymentMethod = componentData.cardPaymentMethod,
                paymentParams = componentData.paymentParams,
                cardConfiguration = componentData.cardConfiguration,
                callback = componentData.callback
            )
            // The collection keeps running after this composition, so creation must happen only
            // once per view.
            launchWhenStartedFragment {
                cardInput!!.componentActions.collect { componentAction ->
                    when (componentAction) {
                        is ComponentAction.PaymentComponentError -> {
                            viewModel.value.onEvent(CheckoutEvent.CriticalError(CheckoutError.AdyenComponentError))
                        }
                        is ComponentAction.PaymentComponentResult -> dismiss()
                    }
                }
            }
        }

        // If no CardInput was created, nothing is drawn; a missing buttonText falls back to an
        // empty string.
        cardInput?.let {
            CardScreen(
                cardComponent = it.cardComponent,
                buttonText = this.componentData?.buttonText ?: "",
                onNavigateUp = { dismiss() }
            )
        }
    }
}
