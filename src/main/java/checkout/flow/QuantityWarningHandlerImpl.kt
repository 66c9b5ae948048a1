/*
 * Resyncs the remote cart with the locally cached products after a quantity warning. It fetches
 * the remote cart, sends the cached SKU counts as an update, and then branches on the result. On
 * success it routes to the empty-cart screen or rebuilds checkout state. If the order already
 * exists it shows a payment-received dialog. Other failures raise an alert and are tracked.
 */
package checkout.flow

import app.cart.SyncSource
import app.cart.remote.CheckoutResult as CartUpdateResult
import app.cart.remote.CartUpdateTrigger
import app.cart.remote.BillingClient
import app.cart3.CartProduct
import app.checkout.delivery.CheckoutFailure
import app.checkout.delivery.DeliveryViewModel
import app.checkout.payment.AdyenActionStorage
import app.checkout4.CheckoutError
import app.checkout4.CheckoutEventTracker
import app.checkout4.CheckoutFlowCallbacks.CartOperation
import com.melvotec.consumer.checkout.R
import com.melvotec.consumer.checkout.usecase.CheckoutStepsApi
import com.melvotec.consumer.commonsui.base.Route
import paymentdialog.PaymentReceivedDialogState

internal class QuantityWarningHandlerImpl(
    private val adyenStateHelper: AdyenActionStorage,
    private val cartRepository: SyncSource,
    private val checkoutStateCreator: CheckoutStepsApi,
    private val updateCheckoutAlertState: StateListener,
    private val remoteCartRepository: BillingClient,
    private val stateHolder: DeliveryViewModel,
    private val checkoutEvents: CheckoutEventTracker,
) : QuantityWarningHandler {
    override suspend fun handle() {
        // show spinner
        stateHolder.sendLoadingEvent(true)

        // get fresh cart
        val remoteCart = remoteCartRepository.isEligible(false) ?: run {
            stateHolder.sendLoadingEvent(false)
            updateCheckoutAlertState.onStateChanged(CheckoutFailure.GeneralError)
            checkoutEvents.trackPopup(CheckoutError.GetRemoteCart)
            return
        }

        // Each cached entry becomes a CartProduct carrying only its sku and count, and these are
        // the quantities sent to the update.
        val products = cartRepository.readCache().map { CartProduct(it.sku, it.count) }

        val result = remoteCartRepository.launchBillingFlow(
            remoteCart,
            ArrayList(products),
            CartUpdateTrigger.RefreshCartAfterQuantityWarning
        )

        // The spinner is cleared before the result is examined, so every branch below runs without
        // it.
        stateHolder.sendLoadingEvent(false)

        // OrderAlreadyExists is listed before the general Failure branch because `when` takes the
        // first matching branch.
        when (result) {
            is CartUpdateResult.Success -> {
                val updatedCart = result.cart
                // An updated cart with no products routes away and skips state building and
                // summary analytics.
                if (updatedCart.cartProducts.isEmpty()) {
                    stateHolder.sendRouteEvent(Route.EmptyCart)
                    return
                }

                val state = checkoutStateCreator.validateItems(updatedCart)
                stateHolder.setNorleNor(state)

                checkoutEvents.sendCartSummaryForAddress(
                    stateHolder.paymentMethods?.expressPaymentMethod,
                    stateHolder.paymentMethodHash,
                    stateHolder.paymentMethods?.wallet,
                    stateHolder.deliveryOptionsState.value
                )
            }

            is CartUpdateResult.Failure.OrderAlreadyExists -> {
                checkoutEvents.trackPaymentReceived(true)
                // The dialog text comes from fixed string resources. Only the order id comes from
                // the result.
                val dialogState = PaymentReceivedDialogState(
                    title = R.string.payment_failed_order_already_exists_title,
                    message = R.string.payment_failed_order_already_exists_message,
                    buttonTitle = R.string.payment_failed_order_already_exists_button_text,
                    orderId = result.orderId,
                    isVisible = true,
                )
                // Assigning the dialog state with isVisible true is what makes the dialog show.
                stateHolder.priorityState.value = dialogState
            }

            is CartUpdateResult.Failure -> {
                // notify user
                updateCheckoutAlertState.onStateChanged(CheckoutFailure.GeneralError)
                // The failure analytics include the stored payment data and the result message,
                // tagged as a cart-update operation.
                checkoutEvents.trackPopup(CheckoutError.UpdateRemoteCart)

                // analytics for failure
                checkoutEvents.trackOrderCreationFailure(
                    adyenStateHelper.paymentData,
                    CartOperation.UPDATE_CART,
                    result.message
                )
            }
        }
    }
}
