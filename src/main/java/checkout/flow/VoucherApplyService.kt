/*
 * Applies a voucher by rebuilding checkout state. It restarts the ApplyVoucher measurement, shows
 * loading, tracks the attempt and force-fetches the cart. After that it loads payment methods, one
 * step after the other. If either result is null, it ends the measurement with a reason string,
 * flushes the logger, shows a general error and clears loading. On success it updates planning,
 * payment and delivery state, marks the voucher applied under a resolved title and sends a cart
 * summary. The voucherCode argument is used only for tracking; the title comes from the cart's own
 * voucher code.
 */
package checkout.flow

import app.analytics.checkout.CheckoutMeasurementListener
import app.cart.remote.BillingClient
import app.checkout.delivery.CheckoutFailure
import app.checkout.delivery.DeliveryViewModel
import app.checkout4.CheckoutError
import app.checkout4.CheckoutEventTracker
import app.delivery4.VoucherState
import com.melvotec.consumer.checkout.VoucherApplyMeasurementStep
import com.melvotec.consumer.checkout.usecase.CheckoutStepsApi
import com.melvotec.consumer.checkout.usecase.PaymentMethodsSource
import kotlinx.coroutines.coroutineScope
import vouchers.VoucherSource

internal class VoucherApplyService(
    private val checkoutStateCreator: CheckoutStepsApi,
    private val getPaymentComponentsState: PaymentMethodsSource,
    private val remoteCartRepository: BillingClient,
    private val stateHolder: DeliveryViewModel,
    private val eventDispatcher: CheckoutEventTracker,
    private val updateCheckoutAlertState: StateListener,
    private val checkoutLogger: CheckoutMeasurementListener,
    private val voucherRepository: VoucherSource
) : VoucherApplier {

    override suspend fun applyVoucher(voucherCode: String) {
        coroutineScope {
            checkoutLogger.startSession()
            // Cancelling before starting discards any ApplyVoucher measurement still open from an
            // earlier call, so timing restarts at this attempt.
            checkoutLogger.cancelVoucherApplyMeasurement(VoucherApplyMeasurementStep.ApplyVoucher)
            checkoutLogger.startVoucherApplyMeasurement(VoucherApplyMeasurementStep.ApplyVoucher)

            stateHolder.sendLoadingEvent(true)
            eventDispatcher.trackVoucherRedemptionAttemptedEvent(voucherCode)

            // A null cart is treated as a failed apply; nothing after this check runs for it.
            val cart = remoteCartRepository.isEligible(forceRefresh = true)

            if (cart == null) {
                checkoutLogger.endVoucherApplyMeasurement(
                    VoucherApplyMeasurementStep.ApplyVoucher,
                    "RemoteCartIsNull"
                )
                checkoutLogger.flush()
                updateCheckoutAlertState.onStateChanged(CheckoutFailure.GeneralError)
                eventDispatcher.trackPopup(CheckoutError.ApplyVoucher)
                stateHolder.sendLoadingEvent(false)
                return@coroutineScope
            }
            checkoutLogger.startVoucherApplyMeasurement(VoucherApplyMeasurementStep.ApplyVoucher)

            checkoutLogger.cancelVoucherApplyMeasurement(VoucherApplyMeasurementStep.FetchCart)

            // No retry argument is passed here, unlike CheckoutRefresher, so the source's default
            // applies.
            val paymentMethodState = getPaymentComponentsState.loadPaymentMethods(
                selectedPaymentHash = stateHolder.paymentMethodHash
            )

            if (paymentMethodState == null) {
                checkoutLogger.endVoucherApplyMeasurement(
                    VoucherApplyMeasurementStep.ApplyVoucher,
                    "GetPaymentMethodsFailed"
                )
                checkoutLogger.flush()
                updateCheckoutAlertState.onStateChanged(CheckoutFailure.GeneralError)
                eventDispatcher.trackPopup(CheckoutError.GetPaymentMethods)
                stateHolder.sendLoadingEvent(false)
                return@coroutineScope
            }

            // The planning state is set from the component state before the full payment state is
            // applied.
            stateHolder.setPlanningState(paymentMethodState.paymentMethodComponentState)
            stateHolder.updateFromCheckout(paymentMethodState)

            // Validation and the delivery error state are both derived from the refreshed cart,
            // not from the entered code.
            val isNorleNorEnabled = checkoutStateCreator.validateItems(cart)
            stateHolder.setNorleNor(isNorleNorEnabled)
            stateHolder.setDeliveryOptionsErrorState(checkoutStateCreator.buildCheckoutFlow(cart))

            // Prefer the voucher's title from the repository, falling back to the raw code on the cart
            val voucherTitle = voucherRepository.getVouchers(hubId = cart.id, forceRefresh = false)
                .getOrNull()
                .orEmpty()
                .firstOrNull { it.code == cart.voucherCode }
                ?.title
                ?: cart.voucherCode
                ?: ""

            // A failed voucher lookup is treated as an empty list. So if the lookup fails, or no
            // voucher matches cart.voucherCode, a cart code such as SAVE5 becomes the title; if
            // that code is null too, the title is empty.
            stateHolder.paymentMethodState.value =
                VoucherState.Applied(voucherTitle = voucherTitle)

            // The FetchCart measurement is started only on this success path; neither failure
            // branch starts it.
            checkoutLogger.startVoucherApplyMeasurement(VoucherApplyMeasurementStep.FetchCart)
            checkoutLogger.flush()

            // Loading is cleared before the analytics call, so the summary event never delays the
            // UI.
            stateHolder.sendLoadingEvent(false)

            // paymentMethods may be null, and then the express method and the wallet are sent as
            // null.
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
