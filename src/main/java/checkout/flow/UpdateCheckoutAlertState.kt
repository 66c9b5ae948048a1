/*
 * Turns each checkout failure into a change of the delivery screen's state: a consumable event
 * that scrolls to the delivery options, the closure dialog's state, or an MdqState alert tagged by
 * the kind of failure. It only writes state values; showing the dialogs and acting on their
 * buttons falls to whoever observes those fields.
 */
package checkout.flow

import app.checkout.delivery.CheckoutFailure
import app.checkout.delivery.DeliveryOptionErrorState
import app.checkout.delivery.DeliveryViewModel
import app.closure.ClosureDialogState
import app.compose.content.ConsumableEvent
import app.format.StringResources
import app.ui2.MdqState
import com.melvotec.consumer.checkout.R

/**
 * Shows each checkout failure on the screen: the alert dialog (the state holder's orderState,
 * reset to MdqState() when a button is tapped), the hub-closure dialog, or a scroll to the
 * delivery options. A critical error's dialog carries TAG_CRITICAL_ERROR, whose buttons leave
 * the screen.
 */
internal class UpdateCheckoutAlertState(
    private val stateHolder: DeliveryViewModel,
    private val stringProvider: StringResources,
) : StateListener {

    /**
     * Each call replaces the field's current value, so a second failure that arrives before the
     * first alert is closed overwrites it.
     */
    override fun onStateChanged(failure: CheckoutFailure) {
        // Loaded once per call and used as the button text of every dialog here except the payment
        // error, which has its own.
        val ok = stringProvider.getText(R.string.common_ok)
        // Only checkout errors and hub closures show the failure's own text, and a closure's null
        // title or message becomes an empty string. General and fee errors share one tag and the
        // same texts. The critical error shows those same texts and differs only in its tag.
        when (failure) {
            is CheckoutFailure.ScrollToDeliveryOptionsComponent ->
                stateHolder.deliveryOptionErrorState.value = DeliveryOptionErrorState(ConsumableEvent(true))
            is CheckoutFailure.HubClosed ->
                stateHolder.deliveryFeesState.value =
                    ClosureDialogState(true, failure.title.orEmpty(), failure.message.orEmpty(), ok)
            is CheckoutFailure.CheckoutError ->
                stateHolder.orderState.value =
                    MdqState(tag = "TAG_CHECKOUT_ERROR", isVisible = true, title = failure.title,
                        message = failure.message, primaryButtonText = ok)
            is CheckoutFailure.PaymentError ->
                stateHolder.orderState.value =
                    MdqState(tag = "TAG_PAYMENT_ERROR", isVisible = true,
                        title = stringProvider.getText(R.string.payment_failed_title),
                        message = stringProvider.getText(R.string.payment_failed_message),
                        primaryButtonText = stringProvider.getText(R.string.payment_failed_button))
            is CheckoutFailure.CriticalError ->
                stateHolder.orderState.value =
                    MdqState(tag = "TAG_CRITICAL_ERROR", isVisible = true,
                        title = stringProvider.getText(R.string.common_something_went_wrong),
                        message = stringProvider.getText(R.string.general_error), primaryButtonText = ok)
            is CheckoutFailure.GeneralError, is CheckoutFailure.FeeError ->
                stateHolder.orderState.value =
                    MdqState(tag = "TAG_GENERAL_ERROR", isVisible = true,
                        title = stringProvider.getText(R.string.common_something_went_wrong),
                        message = stringProvider.getText(R.string.general_error), primaryButtonText = ok)
        }
    }
}
