/*
 * Handles removal of the active voucher on the checkout screen. run checks the voucher code held
 * in the view model, then the code on the eligible cart, and when either is empty it only resets
 * the voucher component state and the active-voucher count. Otherwise it shows loading, records
 * measurements and analytics, reloads the cart and payment methods, and pushes the refreshed
 * checkout state back into the DeliveryViewModel. Each failing fetch ends through finishWithError,
 * which shows the general failure alert, tracks a popup and hides loading.
 */
package checkout.flow

import app.analytics.Screen
import app.analytics.checkout.CheckoutMeasurementListener
import app.analytics.events.ClickTrackEvent
import app.analytics.events.VoucherRemovalAttemptedTrackEvent
import app.cart.remote.BillingClient
import app.cart.remote.CheckoutResult
import app.cart.source.CartTrackingStore
import app.checkout.delivery.CheckoutFailure
import app.checkout.delivery.DeliveryViewModel
import app.checkout4.CheckoutError
import app.checkout4.CheckoutEventTracker
import app.delivery4.VoucherState
import app.voucher.ui.VoucherComponentState
import com.melvotec.consumer.checkout.VoucherApplyMeasurementStep
import com.melvotec.consumer.checkout.usecase.CheckoutStepsApi
import com.melvotec.consumer.checkout.usecase.PaymentMethodsSource
import kotlinx.coroutines.coroutineScope
import vouchers.VoucherSource

internal class RemoveVoucherUseCase(
    private val checkoutStateCreator: CheckoutStepsApi,
    private val getPaymentComponentsState: PaymentMethodsSource,
    private val remoteCartRepository: BillingClient,
    private val stateHolder: DeliveryViewModel,
    private val analyticsSink: CheckoutEventTracker,
    private val updateCheckoutAlertState: StateListener,
    private val checkoutLogger: CheckoutMeasurementListener,
    private val voucherRepository: VoucherSource,
    private val cartInfo: CartTrackingStore,
) : CheckoutAction {

    override suspend fun run() {
        // coroutineScope gives the labelled returns below a target, and each return@coroutineScope
        // ends run.
        coroutineScope {
            // An empty code in the UI state exits before loading is shown, so no
            // sendLoadingEvent(false) is needed in this branch.
            if (stateHolder.deliveryOptionsErrorState.value.voucherCode.isEmpty()) {
                stateHolder.setDeliveryOptionsErrorState(VoucherComponentState())
                val active = computeActiveVouchers()
                stateHolder.paymentMethodState.value = VoucherState.Default(active)
                return@coroutineScope
            }
            stateHolder.sendLoadingEvent(true)

            // A null cart is reported as a RemoveVoucher error, and finishWithError turns off the
            // loading switched on just above.
            val cart =
                remoteCartRepository.isEligible(forceRefresh = false) ?: return@coroutineScope finishWithError(
                    CheckoutError.RemoveVoucher
                )

            val code = cart.voucherCode.orEmpty()
            // The cart may carry no code even when the UI still shows one, so state is reset as in
            // the first branch, but here loading must also be turned off.
            if (code.isEmpty()) {
                stateHolder.setDeliveryOptionsErrorState(VoucherComponentState())
                val active = computeActiveVouchers()
                stateHolder.paymentMethodState.value = VoucherState.Default(active)
                stateHolder.sendLoadingEvent(false)
                return@coroutineScope
            }

            checkoutLogger.startSession()
            // Cancelling first and then starting restarts the RemoveVoucher measurement for this
            // attempt.
            checkoutLogger.cancelVoucherApplyMeasurement(VoucherApplyMeasurementStep.RemoveVoucher)
            checkoutLogger.startVoucherApplyMeasurement(VoucherApplyMeasurementStep.RemoveVoucher)
            // Both events carry the code read from the cart, not the one held in the UI state.
            analyticsSink.tracker.track(VoucherRemovalAttemptedTrackEvent(code))
            analyticsSink.tracker.track(
                ClickTrackEvent(
                    componentContent = code,
                    componentName = "remove_active_voucher",
                    screenName = Screen.Checkout.instance.route
                )
            )

            // Any loadCart result other than Success ends the measurement as RemoveVoucherFailed
            // and flushes it before taking the error path.
            val updatedCart =
                (remoteCartRepository.loadCart() as? CheckoutResult.Success)?.cart ?: run {
                    checkoutLogger.endVoucherApplyMeasurement(
                        VoucherApplyMeasurementStep.RemoveVoucher,
                        "RemoveVoucherFailed"
                    )
                    checkoutLogger.flush()
                    return@coroutineScope finishWithError(CheckoutError.RemoveVoucher)
                }

            checkoutLogger.startVoucherApplyMeasurement(VoucherApplyMeasurementStep.RemoveVoucher)
            checkoutLogger.cancelVoucherApplyMeasurement(VoucherApplyMeasurementStep.FetchCart)

            // Payment methods are reloaded for the current paymentMethodHash, and null ends the
            // measurement as GetPaymentMethodsFailed and reports GetPaymentMethods.
            val paymentMethods =
                getPaymentComponentsState.loadPaymentMethods(selectedPaymentHash = stateHolder.paymentMethodHash) ?: run {
                    checkoutLogger.endVoucherApplyMeasurement(
                        VoucherApplyMeasurementStep.RemoveVoucher,
                        "GetPaymentMethodsFailed"
                    )
                    checkoutLogger.flush()
                    return@coroutineScope finishWithError(CheckoutError.GetPaymentMethods)
                }
            // The view model is refreshed from the payment methods and the reloaded cart before
            // the loading event is cleared.
            stateHolder.updateFromCheckout(paymentMethods)
            stateHolder.setNorleNor(checkoutStateCreator.validateItems(updatedCart))
            stateHolder.setDeliveryOptionsErrorState(checkoutStateCreator.buildCheckoutFlow(updatedCart))
            val active = computeActiveVouchers()
            stateHolder.paymentMethodState.value = VoucherState.Default(active)
            checkoutLogger.startVoucherApplyMeasurement(VoucherApplyMeasurementStep.FetchCart)
            checkoutLogger.flush()
            stateHolder.sendLoadingEvent(false)
            // Sent last, so it reads the payment methods and delivery state just stored.
            analyticsSink.sendCartSummaryForAddress(
                paymentMethod = stateHolder.paymentMethods?.expressPaymentMethod,
                addressId = stateHolder.paymentMethodHash,
                walletData = stateHolder.paymentMethods?.wallet,
                deliveryState = stateHolder.deliveryOptionsState.value,
            )
        }
    }

    /**
     * Counts active vouchers for the cart id. A failed fetch falls back to an empty list and gives
     * 0, and three vouchers with two active give 2.
     */
    private suspend fun computeActiveVouchers(): Int =
        voucherRepository.getVouchers(hubId = cartInfo.getCartId(), forceRefresh = false)
            .getOrDefault(emptyList())
            .filter { it.isActive }
            .size

    /**
     * Returns Unit, which lets callers write return@coroutineScope finishWithError(...) to report
     * and exit in one step.
     */
    private fun finishWithError(error: CheckoutError) {
        updateCheckoutAlertState.onStateChanged(CheckoutFailure.GeneralError)
        analyticsSink.trackPopup(error)
        stateHolder.sendLoadingEvent(false)
    }
}
