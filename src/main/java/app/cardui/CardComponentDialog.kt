package app.cardui

import Yt.f
import app.checkout.delivery.CardComponentData
import app.checkout.delivery.CheckoutEvent
import app.analytics.checkout.CheckoutViewModel
import app.compose.content.ComposeBottomSheetDialogFragment
import app.ui.extensions.launchWhenStartedFragment
import android.app.Dialog
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import app.checkout4.CheckoutError
import app.checkout.delivery.PaymentAction
import com.adyen.checkout.components.core.action.Action
import crash.CrashLogger
import x7.c_2

class CardComponentDialog : ComposeBottomSheetDialogFragment() {

    var cardComponent: c_2? = null
    var componentData: CardComponentData? = null

    private val viewModel: CheckoutViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog =  super.onCreateDialog(savedInstanceState)
        // Tapping outside the sheet does not dismiss it; the close button calls dismiss().
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onDestroyView() {
        // These are cleared before super so they do not outlive the view. RenderContent sets them
        // again.
        cardComponent = null
        componentData = null
        super.onDestroyView()
    }

    @Composable
    override fun Content() {

        val state = viewModel.actionDelegate.actionState.value
        val action = state?.content

        // Any action other than ShowMasterCardPayment, or a null state, takes the error branch.
        val cardComponentData = (action as?  PaymentAction.ShowMasterCardPayment)?.cardComponentData

        if (cardComponentData == null) {

            val e =
                IllegalStateException("Invalid componentData for master card payment: ${action?.actionType}")
            // With no CrashLogger this throws, so the CriticalError event below is never sent.
            val crashLogger = CrashLogger.instance
                ?: throw IllegalStateException("CrashLogger is not initialized")
            crashLogger.logException(e)
            viewModel.onEvent(CheckoutEvent.CriticalError(CheckoutError.PayWithMasterCard))
        } else {
            componentData = cardComponentData
            // The factory result is cast to c_2, and any other type throws ClassCastException.
            cardComponent = c_2.f.f(
                this,
                cardComponentData.paymentParams,
                cardComponentData.cardConfiguration,
                cardComponentData.componentCallback,
            ) as c_2

            // Hands every action emitted for the component data over to the card component.
            launchWhenStartedFragment {
                componentData?.componentActionFlow?.f {
                    // consume() may yield null, and those items are skipped.
                    val action = it.consume() as Action?
                    if (action != null) {
                        cardComponent?.c?.b(action, requireActivity())
                    }
                }
            }

        }

        val buttonText = componentData?.buttonText ?: ""

        // Nothing is drawn while no component exists, as after the error branch.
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
