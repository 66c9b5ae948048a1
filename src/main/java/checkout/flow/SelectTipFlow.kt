/*
 * Applies a rider tip to the remote cart and keeps the tip selector state in step with it. The
 * selector is set to the new tip and disabled up front, and then the cart is updated through
 * acknowledgePurchase. Afterwards the selector is re-enabled: on failure it reverts to the
 * previous tip, and on success item validation and the cart summary are refreshed. All
 * collaborators come from parent, and the SelectRiderTip step is tracked around the update.
 */
package checkout.flow

import app.analytics.events.RiderTipClickedTrackEvent
import app.cart.remote.CheckoutResult
import app.cart3.CartPrice
import app.checkout.delivery.CheckoutFailure
import app.checkout4.CheckoutError
import com.melvotec.consumer.checkout.PaymentFlowStep
import java.math.BigDecimal

internal class SelectTipFlow(
    private val parent: AmountUpdaterImpl,
    private val tip: BigDecimal
) {
    suspend operator fun invoke() {
        val cartRepository = parent.remoteCartRepository
        val logger = parent.checkoutLogger
        val holder = parent.stateHolder
        val events = parent.checkoutEvents

        // The previous tip is read before the state is overwritten so the failure branch can
        // restore it.
        val previousTip = holder.errorTrackingState.value.selectedTip
        holder.errorTrackingState.value = holder.errorTrackingState.value.copy(
            selectedTip = tip,
            isSelectionEnabled = false
        )

        val cart = cartRepository.currentPurchase()
        // Without a current cart or total price, the currency falls back to that of
        // CartPrice.ZERO.
        val currency = cart?.totalPrice?.currency ?: CartPrice.ZERO.currency

        logger.trackPaymentFlowStep(PaymentFlowStep.SelectRiderTip)

        when (val checkoutResult = cartRepository.acknowledgePurchase(CartPrice(tip, currency))) {
            is CheckoutResult.Failure -> {
                parent.alertUpdater.onStateChanged(CheckoutFailure.GeneralError)
                events.trackPopup(CheckoutError.UpdateRiderTip)
                // On failure the selected tip goes back to whatever tip was chosen
                // before.
                holder.errorTrackingState.value = holder.errorTrackingState.value.copy(
                    selectedTip = previousTip,
                    isSelectionEnabled = true
                )
                logger.endPaymentFlowStep(
                    PaymentFlowStep.SelectRiderTip,
                    checkoutResult.message
                )
            }

            is CheckoutResult.Success -> {
                events.tracker.track(RiderTipClickedTrackEvent(tip.toDouble()))
                holder.errorTrackingState.value = holder.errorTrackingState.value.copy(
                    isSelectionEnabled = true
                )

                // On success the returned cart is validated to refresh the setNorleNor value. The
                // cart summary is then resent with the current payment methods, hash and delivery
                // options.
                val lateNightTag = parent.checkoutStateCreator.validateItems(
                    checkoutResult.cart
                )
                holder.setNorleNor(lateNightTag)

                events.sendCartSummaryForAddress(
                    holder.paymentMethods?.expressPaymentMethod,
                    holder.paymentMethodHash,
                    holder.paymentMethods?.wallet,
                    holder.deliveryOptionsState.value,
                )
                logger.startPaymentFlowStep(PaymentFlowStep.SelectRiderTip)
            }
        }
    }
}
