/*
 * Finishes a checkout after payment: with an order id it processes the order directly, and with a
 * null or empty id it first polls for a remote cart. suggestAddresses either calls pollForOrderId,
 * which hands its cart on to processOrder, or calls processOrder straight away. On success
 * processOrder submits the cart, syncs, resets the cached checkout state and routes to the order
 * screen. If no cart can be fetched, either path ends its flow steps with a reason, resets state
 * and shows a payment-received warning dialog. The prime-logo flag on stateHolder is set true
 * while work runs and false when each branch finishes.
 */
package checkout.flow

import address3.AddressRepository
import app.analytics.Screen
import app.analytics.checkout.CheckoutMeasurementListener
import app.badges.BadgesService
import app.cart.SyncSource
import app.cart.model2.ConfirmationWrapper
import app.cart.remote.BillingClient
import app.cart.sync.CartSyncWorker
import app.cart3.RemoteCart
import app.cart5.CartRunner
import app.cart5.CartSubmitterImpl
import app.checkout.delivery.DeliveryViewModel
import app.checkout.payment.AdyenActionStorage
import app.checkout4.CheckoutEventTracker
import app.delivery3.DeliveryRepository
import app.payment.toPaymentInfo
import app.pdt.repository.ServiceAreaRepository
import com.melvotec.consumer.checkout.PaymentFlowStep
import com.melvotec.consumer.commonsui.base.Route
import paymentdialog.PaymentReceivedDialogState
import session.refresh.RefreshPolicy
import vouchers.VoucherSource

internal class CheckoutPaymentFlow constructor(
    private val addressRepository: AddressRepository,
    private val adyenStateHelper: AdyenActionStorage,
    private val cartRepository: SyncSource,
    private val orderIdSource: CartSyncWorker,
    private val checkoutLogger: CheckoutMeasurementListener,
    private val dealsReloadDecider: RefreshPolicy,
    private val cartStore: CartSubmitterImpl,
    private val pdtRepository: ServiceAreaRepository,
    private val plannedOrderRepository: DeliveryRepository,
    private val remoteCartRepository: BillingClient,
    private val cartSyncer: CartRunner,
    private val badgesRepository: BadgesService,
    private val vouchersRepository: VoucherSource,
    private val stateHolder: DeliveryViewModel,
    private val orderLoadingController: CheckoutEventTracker
) : AddressSuggestionSource {
    /**
     * Logs the ProcessOrder step first, then branches: null and "" both take the polling path,
     * while an id such as "A1" goes straight to processOrder.
     */
    override suspend fun suggestAddresses(orderId: String?) {
        checkoutLogger.trackPaymentFlowStep(PaymentFlowStep.ProcessOrder)
        val orderIdVal = orderId
        if (orderIdVal == null || orderIdVal.length == 0) {
            pollForOrderId()
        } else {
            processOrder(orderIdVal)
        }
    }
    /**
     * Shared by both failure branches and the success branch in processOrder, so each outcome
     * clears the same billing, payment, deals, badges and vouchers state.
     */
    private suspend fun resetCheckoutState() {
        remoteCartRepository.disconnect()
        cartRepository.fetchRevision()
        adyenStateHelper.clear()
        dealsReloadDecider.invalidate()
        badgesRepository.clearCache()
        vouchersRepository.clear()
    }
    /**
     * A null cart after retries ends both PollForOrderId and ProcessOrder with reasons. Otherwise
     * the fetched cart goes to processOrder, which then skips a second fetch.
     */
    private suspend fun pollForOrderId() {
        checkoutLogger.trackPaymentFlowStep(PaymentFlowStep.PollForOrderId)
        stateHolder.setPrimeLogo(true)
        val remoteCart = orderIdSource.retryFetchWithBackoff()
        if (remoteCart == null) {
            checkoutLogger.endPaymentFlowStep(PaymentFlowStep.PollForOrderId, "RemoteCartIsNull")
            checkoutLogger.endPaymentFlowStep(PaymentFlowStep.ProcessOrder, "PollForOrderIdFailed: RemoteCartIsNull")
            stateHolder.setPrimeLogo(false)
            orderLoadingController.trackPaymentReceived(false)
            resetCheckoutState()
            // The dialog is posted after the reset and carries no order id, because no order was
            // found.
            stateHolder.priorityState.value =
                                      PaymentReceivedDialogState(
                                          title = R.string.production_paymentReceivedTitle,
                                          message = R.string.production_paymentReceivedWarning,
                                          buttonTitle = R.string.support_label, orderId = null, isVisible = true
                                      )
            checkoutLogger.finishCheckout()
            checkoutLogger.setAnalyticsEnabled(true)
        } else {
            checkoutLogger.startPaymentFlowStep(PaymentFlowStep.PollForOrderId)
            // Throws IllegalArgumentException if the cart has no order or the order has no id,
            // before processOrder runs and before the logo flag is cleared.
            val orderCallback = requireNotNull(remoteCart.remoteCartOrder?.id)
            processOrder(orderCallback, remoteCart)
        }
    }
    /**
     * remoteCart defaults to null, so a direct call from suggestAddresses fetches the cart inside
     * this method.
     */
    private suspend fun processOrder(
        orderId: String,
        remoteCart: RemoteCart? = null
    ) {
        stateHolder.setPrimeLogo(true)
        val cart = remoteCart ?: orderIdSource.retryFetchWithBackoff()
        if (cart == null) {
            checkoutLogger.endPaymentFlowStep(PaymentFlowStep.ProcessOrder, "RemoteCartIsNullAfterOrderCreated")
            stateHolder.setPrimeLogo(false)
            orderLoadingController.trackPaymentReceived(false)
            resetCheckoutState()
            stateHolder.priorityState.value =
                                      PaymentReceivedDialogState(
                                          title = R.string.production_paymentReceivedTitle,
                                          message = R.string.production_paymentReceivedWarning,
                                          buttonTitle = R.string.support_label, orderId = null, isVisible = true
                                      )
            checkoutLogger.finishCheckout()
            checkoutLogger.setAnalyticsEnabled(true)
        } else {
            // The refreshed service area id is passed to submitCart together with the cart.
            val latestServiceAreaId = pdtRepository.refreshServiceArea(false)
            cartStore.submitCart(
                cart,
                latestServiceAreaId,
                adyenStateHelper.paymentData,
                plannedOrderRepository.loadValvoLix()?.let {
                    toPaymentInfo(it)
                }
            )
            // Comparing with true also skips the call when loadAddresses returns null.
            if (addressRepository.loadAddresses()?.isOutdoors == true) {
                addressRepository.setLoading(true)
            }
            cartSyncer.execute()
            // orEmpty turns a null paymentData into an empty string. paymentData is read here and
            // at submitCart before resetCheckoutState calls adyenStateHelper.clear().
            val orderCallback = ConfirmationWrapper(adyenStateHelper.paymentData.orEmpty(), cart.voucherCode)
            resetCheckoutState()
            checkoutLogger.reportError(cart.totalPrice.amount.toPlainString())
            checkoutLogger.startPaymentFlowStep(PaymentFlowStep.ProcessOrder)
            checkoutLogger.startPaymentFlowStep(PaymentFlowStep.StartCheckout)
            checkoutLogger.finishCheckout()
            stateHolder.setPrimeLogo(false)
            checkoutLogger.setAnalyticsEnabled(true)
            // Navigates with the orderId argument of this method, not an id read from the cart.
            stateHolder.sendRouteEvent(Route.Order(orderId, Screen.Checkout.instance, true))
        }
	}
}
