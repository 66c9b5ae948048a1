/*
 * Redeems one voucher code against the remote cart whose id is held in the view model's saved
 * state, after first refreshing the cart through the supplied fetch callback. The repository's
 * result picks one branch. Each branch reports to the event tracker and the voucher logger, then
 * passes the outcome on through the constructor callbacks or the view model's message flow.
 */
package app.voucher2

import app.analytics.events.VoucherAppliedFailedTrackEvent
import app.analytics.events.VoucherAppliedSucceededTrackEvent
import app.analytics.events.InAppMessageShownTrackEvent
import app.cart.remote.CheckoutResult
import app.cart.remote.ServerError
import app.checkout4.CheckoutFlowCallbacks
import app.R
import app.crash.logException
import app.voucher.mapping.errorMessage

class ApplyVoucherCoroutine(
    private val viewModel: CheckoutVoucherViewModel,
    private val voucherCode: String,
    private val fetchCart: suspend () -> Unit,
    private val onVoucherApplied: suspend (AppliedVoucherData) -> Unit,
    private val applyOrigin: CheckoutFlowCallbacks.VoucherScreen,
    private val successOrigin: CheckoutFlowCallbacks.VoucherStep,
    private val onError: suspend (String) -> Unit,
    private val onComplete: suspend () -> Unit
) {
    /**
     * Runs the whole redemption once per call: the fetch, the cart-id lookup and the redeem
     * request happen in that order, each suspending in turn.
     */
    suspend operator fun invoke() {
        with(viewModel) {
            fetchCart()
            // A missing id throws before the code is logged or redeemed, though the cart has
            // already been fetched by then.
            val cartId = viewModel.savedStateHandle.get<String>("KEY_REMOTE_CART")
                ?: throw IllegalArgumentException(
                    "RemoteCart id shouldn't be null: ${savedStateHandle.get<String>("KEY_REMOTE_CART")}"
                )
            // The label reads the code given to this class rather than any same-named member of
            // the view model receiver.
            val voucher = this@ApplyVoucherCoroutine.voucherCode
            viewModel.applyVoucherLogger.logRedeemed(voucher)
            when (val response = viewModel.remoteCartRepository.redeemCode(voucher)) {
                is CheckoutResult.Failure.VoucherInvalid -> {
                    checkoutEventTracker.trackAddVoucherCode(voucher, response.errorCode)
                    checkoutEventTracker.tracker.track(
                        VoucherAppliedFailedTrackEvent(response.errorCode, voucher)
                    )
                    // The user sees a message mapped from the reason, while tracking and logging
                    // keep the raw error code.
                    onError(response.reason.errorMessage(stringResources))
                    applyVoucherLogger.logInvalid(voucher, response.errorCode)
                }
                is CheckoutResult.Failure.OrderAlreadyExists -> {
                    checkoutEventTracker.trackAddVoucherCode(voucher, null)
                    logException(Exception("handleVoucherApplied: Unexpected completed order on PUT cart - cartId: $cartId order id: ${response.orderId}"))
                    applyVoucherLogger.logFailed(voucher, "order already exists - cartId: $cartId order id: ${response.orderId}")
                    // No error callback runs here; the order id goes out as an event on the
                    // message flow instead.
                    messageFlow.value = VoucherEvent.OnOrderReceivedMessage(response.orderId)
                }
                is ServerError -> {
                    checkoutEventTracker.trackAddVoucherCode(voucher, null)
                    onError(viewModel.stringResources.getText(R.string.sorry_something_went_wrong))
                    // A server error without a message is logged with an empty reason.
                    applyVoucherLogger.logFailed(voucher, response.message ?: "")
                }
                is CheckoutResult.Success -> {
                    // The caller gets the updated cart before any success tracking runs.
                    onVoucherApplied(AppliedVoucherData(voucher, response.cart))
                    checkoutEventTracker.tracker.track(
                        InAppMessageShownTrackEvent(
                            componentContent = voucher,
                            componentName = "voucher_applied_success",
                            componentVariant = successOrigin.value,
                            screenName = applyOrigin.value
                        )
                    )
                    with(response.cart) {
                        checkoutEventTracker.tracker.track(
                            VoucherAppliedSucceededTrackEvent(
                                voucherCode = voucher,
                                voucherValue = this.discount.amount.toDouble()
                            )
                        )
                        // Here this is the returned cart, so its own code is compared with the
                        // requested one; a mismatch is logged as failed even though the success
                        // callback has already run.
                        if (this.voucherCode == voucher) {
                            applyVoucherLogger.logUsed(voucher)
                        } else {
                            applyVoucherLogger.logFailed(
                                voucher,
                                "cart response should include applied voucher - cart id: ${this.id}"
                            )
                        }
                    }
                }
                else -> {
                    onComplete()
                    // For a Failure with message "timeout" the log reads "general error -
                    // timeout"; other results, or a null message, give just "general error".
                    val suffix = (response as? CheckoutResult.Failure)?.message?.let { " - $it" } ?: ""
                    applyVoucherLogger.logFailed(voucher, "general error$suffix")
                }
            }
        }
    }
}
