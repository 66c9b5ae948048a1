/*
 * Loads the checkout's initial state with parallel coroutines and writes each result into the
 * controller's state holder. The cart, payment methods, banner, delivery options and user profile
 * are fetched at once. Everything else waits on the cart: on success, three more jobs that need
 * the cart are started, and the results are awaited and written in a fixed order before loading is
 * switched off. On failure, a critical alert is raised, the step is ended with the error message
 * and analytics is turned off.
 */
package checkout.flow

import app.analytics.Screen
import app.analytics.events.SectionViewedTrackEvent
import app.cart.remote.CheckoutResult
import app.cart3.RemoteCart
import app.checkout.delivery.CheckoutFailure
import app.checkout.delivery.DeliveryFeeInfoState
import app.checkout.delivery.DeliveryOptionsState
import app.checkout4.CheckoutError
import app.delivery4.VoucherState
import app.latenight.NorleNorBannerState
import app.ui.ridertip.RiderTipsState
import com.melvotec.consumer.checkout.PaymentFlowStep
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * Keeps no state of its own; every holder, logger and fetcher it uses is read from the owner.
 */
internal class InitialStateLoader(private val owner: CheckoutFlowController) {

    /**
     * As a CoroutineScope extension, each async job becomes a child of the caller's scope, and
     * load returns only after the branch it takes has finished its awaits.
     */
    suspend fun CoroutineScope.load() {
        val stateHolder = owner.stateHolder
        val checkoutStepHolder = owner.checkoutStepHolder
        val checkoutLogger = owner.checkoutLogger
        val checkoutStateCreator = owner.checkoutStateCreator
        val stringResources = owner.stringResources

        checkoutLogger.trackPaymentFlowStep(PaymentFlowStep.LoadInitialState)
        stateHolder.sendLoadingEvent(true)

        val cartDeferred: Deferred<CheckoutResult> = async {
            owner.fetchRemoteCart()
        }
        val paymentMethodsDeferred = async {
            owner.getPaymentComponentsState.loadPaymentMethods()
        }
        val norleNorDeferred: Deferred<NorleNorBannerState> = async {
            owner.fetchNorleNorBanner()
        }
        val deliveryOptionsDeferred: Deferred<DeliveryOptionsState> = async {
            // the first load passes false, every later one true
            val wasStarted = owner.started
            owner.started = true
            owner.getDeliveryOptionsState.loadDeliveryOptions(wasStarted)
        }
        val userProfileDeferred = async {
            owner.fetchUserProfile()
        }

        // The other four jobs keep running while this waits, and no other result is used until the
        // cart's outcome is known.
        val cartResult = cartDeferred.await()
        when (cartResult) {
            is CheckoutResult.Success -> {
                val remoteCart = cartResult.cart

                // These three jobs take the remote cart as input, so they can only start after it
                // has arrived.
                val saveItemsDeferred: Deferred<DeliveryFeeInfoState> = async {
                    checkoutStateCreator.saveItems(remoteCart)
                }
                val loadCartDeferred: Deferred<RiderTipsState> = async {
                    checkoutStateCreator.loadCart(remoteCart)
                }
                val vouchersDeferred = async {
                    owner.fetchVouchers(remoteCart)
                }

                val paymentMethods = paymentMethodsDeferred.await()

                val norleNorBannerState = norleNorDeferred.await()
                val strings = stringResources
                // The banner state is stored whether or not it is visible; only the tracking below
                // depends on visibility.
                stateHolder.priceBreakdownState.value = norleNorBannerState
                if (norleNorBannerState.visible) {
                    // Both placeholder symbols come from string resources, and replace swaps every
                    // occurrence, putting startTime in place of the time-frame symbol and price in
                    // place of the fee symbol.
                    val content = strings.getText(R.string.fee_banner_component_content)
                        .replace(
                            strings.getText(R.string.fee_banner_component_content_timeFrame_symbol),
                            norleNorBannerState.startTime,
                        )
                        .replace(
                            strings.getText(R.string.fee_banner_component_content_feeInfo_symbol),
                            norleNorBannerState.price,
                        )
                    val checkoutTracker = checkoutStepHolder.tracker
                    val screen = Screen.Checkout.instance.route
                    checkoutTracker.track(
                        SectionViewedTrackEvent(
                            componentName = "fee_banner",
                            componentContent = content,
                            screenName = screen,
                        ),
                    )
                }

                val userProfile = userProfileDeferred.await()
                // The user profile is awaited here, at its first use, and is used again below for
                // the address details.
                stateHolder.cartState.value = checkoutStateCreator.findDeliveryAddress(userProfile)

                val deliveryOptionsState = deliveryOptionsDeferred.await()
                stateHolder.setDeliveryOptionsState(deliveryOptionsState)

                val deliveryInfoState = checkoutStateCreator.loadHub()
                stateHolder.deliveryFeeInfoState.value = deliveryInfoState

                val addressDetails = checkoutStateCreator.updateDeliveryAddress(
                    userProfile,
                    remoteCart.note,
                )
                stateHolder.promoTextState.value = addressDetails

                val riderTips = loadCartDeferred.await()
                stateHolder.errorTrackingState.value = riderTips

                // Missing payment methods do not stop the load: an alert and a popup event are
                // raised, and the remaining states are still written.
                if (paymentMethods != null) {
                    stateHolder.updateFromCheckout(paymentMethods)
                } else {
                    owner.updateCheckoutAlertState.onStateChanged(CheckoutFailure.CriticalError)
                    checkoutStepHolder.trackPopup(CheckoutError.GetPaymentMethods)
                }

                val validateItems = checkoutStateCreator.validateItems(remoteCart)
                stateHolder.setNorleNor(validateItems)

                val buildCheckoutFlow = checkoutStateCreator.buildCheckoutFlow(remoteCart)
                stateHolder.setDeliveryOptionsErrorState(buildCheckoutFlow)

                val voucherCode = remoteCart.voucherCode
                val vouchers = vouchersDeferred.await()
                // With no voucher code, the count of active vouchers is shown, so three vouchers
                // with two active give Default(2). With a code, the matching voucher's title is
                // used, and a code such as "SAVE10" with no match in the list falls back to the
                // title "SAVE10".
                stateHolder.paymentMethodState.value =
                    if (voucherCode.isNullOrEmpty()) {
                        VoucherState.Default(vouchers.count { it.isActive })
                    } else {
                        val voucher = vouchers.firstOrNull { it.code == voucherCode }
                        VoucherState.Applied(
                            voucherTitle = voucher?.title ?: voucherCode,
                        )
                    }

                val note = remoteCart.note
                stateHolder.promoCodeState.value = note

                val saveItems = saveItemsDeferred.await()
                stateHolder.deliveryInfoState.value = saveItems

                // Loading is switched off only after every state above has been written.
                stateHolder.sendLoadingEvent(false)
                // toPlainString writes the amount without exponent notation, so 1E+1 is reported
                // as 10.
                checkoutLogger.reportError(
                    remoteCart.totalPrice.amount.toPlainString(),
                )
                checkoutLogger.startPaymentFlowStep(PaymentFlowStep.LoadInitialState)
            }

            is CheckoutResult.Failure -> {
                // With no cart, none of the other results are read, and the step is ended with the
                // failure message instead of being started.
                owner.updateCheckoutAlertState.onStateChanged(CheckoutFailure.CriticalError)
                checkoutStepHolder.trackPopup(CheckoutError.GetRemoteCart)
                checkoutLogger.endPaymentFlowStep(
                    PaymentFlowStep.LoadInitialState,
                    "RemoteCartError: ${cartResult.message}",
                )
                checkoutLogger.setAnalyticsEnabled(false)
            }
        }
    }
}
