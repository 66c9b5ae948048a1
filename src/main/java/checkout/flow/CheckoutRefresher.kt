/*
 * Refreshes checkout after a payment event. It shows loading, then fetches the cart and loads
 * payment methods at the same time. Once the cart arrives, it builds the item state in a third
 * child while waiting for the payment methods. If either fetch fails, it reports a general error,
 * tracks a popup naming that step and clears loading. On success it pushes payment methods, the
 * NorleNor flag, the delivery error state and the item tiles into the DeliveryViewModel, clears
 * loading and sends a cart summary.
 */
package checkout.flow

import app.cart.remote.BillingClient
import app.cart.remote.CartUpdateTrigger
import app.cart.remote.CheckoutResult
import app.checkout.delivery.CheckoutFailure
import app.checkout.delivery.DeliveryViewModel
import app.checkout4.CheckoutError
import app.checkout4.CheckoutEventTracker
import com.melvotec.consumer.checkout.usecase.CheckoutStepsApi
import com.melvotec.consumer.checkout.usecase.PaymentMethodsSource
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Reloads the cart and the payment methods in parallel, then rebuilds the checkout state from them.
 */
internal class CheckoutRefresher(
    private val checkoutStateCreator: CheckoutStepsApi,
    private val getPaymentComponentsState: PaymentMethodsSource,
    private val remoteCartRepository: BillingClient,
    private val stateHolder: DeliveryViewModel,
    private val eventDispatcher: CheckoutEventTracker,
    private val updateCheckoutAlertState: StateListener,
) : PaymentEventListener {

    override suspend fun onPaymentEvent() {
        coroutineScope {
            stateHolder.sendLoadingEvent(true)

            // Both requests start before either is awaited, so their network time overlaps.
            val cartDeferred = async {
                remoteCartRepository.queryProductDetails(CartUpdateTrigger.RefreshCartForPrimeStatusChange)
            }
            val paymentMethodsDeferred = async {
                getPaymentComponentsState.loadPaymentMethods(
                    retry = true,
                    selectedPaymentHash = stateHolder.paymentMethodHash
                )
            }

            // A result that is not Success, or a Success carrying a null cart, counts as a failed
            // cart update.
            val cart = (cartDeferred.await() as? CheckoutResult.Success)?.cart
            if (cart == null) {
                updateCheckoutAlertState.onStateChanged(CheckoutFailure.GeneralError)
                eventDispatcher.trackPopup(CheckoutError.CartUpdateAfterSubscription)
                stateHolder.sendLoadingEvent(false)
                // Returning does not cancel paymentMethodsDeferred; coroutineScope waits for it to
                // finish before this function returns, and its result is dropped.
                return@coroutineScope
            }
            // saveItems needs the cart, so it starts only here and runs while payment methods are
            // still awaited.
            val productTileListDeferred = async {
                checkoutStateCreator.saveItems(cart)
            }

            val paymentMethodState = paymentMethodsDeferred.await()
            if (paymentMethodState == null) {
                updateCheckoutAlertState.onStateChanged(CheckoutFailure.GeneralError)
                eventDispatcher.trackPopup(CheckoutError.GetPaymentMethods)
                stateHolder.sendLoadingEvent(false)
                // productTileListDeferred is still running here, and the scope waits for it before
                // returning.
                return@coroutineScope
            }

            stateHolder.updateFromCheckout(paymentMethodState)

            val isNorleNorEnabled = checkoutStateCreator.validateItems(cart)
            stateHolder.setNorleNor(isNorleNorEnabled)
            stateHolder.setDeliveryOptionsErrorState(checkoutStateCreator.buildCheckoutFlow(cart))
            // Awaited last, so saveItems overlaps with the validation and delivery-state work
            // above.
            stateHolder.deliveryInfoState.value = productTileListDeferred.await()

            stateHolder.sendLoadingEvent(false)
            // paymentMethods may be null, in which case the express method and the wallet are sent
            // as null.
            with(stateHolder.paymentMethods) {
                eventDispatcher.sendCartSummaryForAddress(
                    this?.expressPaymentMethod,
                    stateHolder.paymentMethodHash,
                    this?.wallet,
                    stateHolder.deliveryOptionsState.value
                )
            }
        }
    }

}
