/*
 * Runs a checkout with a saved payment method. It fetches the remote cart, stores its request form
 * in the saved state under "payment_params", and submits the payment. The result then goes to the
 * result handler, to a sheet event asking for a further payment action, or to the critical-error
 * path. handleActionData is the second leg: it serializes the action component's data and
 * completes the payment with the params stored earlier, so a handle call must have stored them in
 * the same saved state first. The swipe button and logo state on the DeliveryViewModel are reset
 * on errors and after an action sheet is sent.
 */
package checkout.flow

import app.analytics.checkout.CheckoutMeasurementListener
import app.cart.remote.BillingClient
import app.checkout.delivery.CheckoutFailure
import app.checkout.delivery.DeliveryViewModel
import app.checkout.delivery.PaymentAction
import app.checkout.delivery.PaymentParams
import app.checkout.payment.ActionProvider
import app.checkout.payment.CustomPaymentMethod
import app.checkout.payment.PaymentRequestBuilder
import app.checkout4.CheckoutError
import app.checkout4.CheckoutEventTracker
import app.compose.content.ConsumableEvent
import app.delivery4.ButtonState
import app.di.AddressFormConfig
import app.payment.toRequest
import com.adyen.checkout.components.core.ActionComponentData
import com.melvotec.consumer.checkout.PaymentFlowStep
import com.melvotec.consumer.checkout.adyen.CheckoutResult as AdyenPaymentCheckoutResult
import com.melvotec.consumer.checkout.usecase.CartDetailsFetcher
import com.melvotec.consumer.checkout.usecase.CheckoutResult2
import com.melvotec.consumer.checkout.usecase.CheckoutResult
import com.melvotec.consumer.checkout.usecase.CheckoutUseCase
import com.melvotec.consumer.checkout.usecase.PaymentParamsResolver
import com.melvotec.consumer.checkout.usecase.SavedPaymentMethod
import java.math.BigDecimal
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

internal class AdyenPaymentFlow(
    private val paymentRequestBuilder: PaymentRequestBuilder,
    private val adyenRedirectHelper: ActionProvider,
    private val submitPaymentDetailsUseCase: CheckoutUseCase,
    private val makePaymentUseCase: CartDetailsFetcher,
    private val getAdyenConfiguration: PaymentParamsResolver,
    private val handleAdyenCheckoutResult: AdyenResultHandler,
    private val remoteCartRepository: BillingClient,
    private val stateHolder: DeliveryViewModel,
    private val checkoutErrorReporter: CheckoutEventTracker,
    private val updateCheckoutAlertState: StateListener,
    private val checkoutLogger: CheckoutMeasurementListener,
    addressFormConfig: AddressFormConfig,
) : CheckoutActionHandler {

    /**
     * Paypal and Klarna take the token path with no brand, and CreditCard passes its pspToken and
     * brand. GooglePay throws IllegalStateException through error().
     */
    override suspend fun handle(data: SavedPaymentMethod) {
        when (data) {
            is SavedPaymentMethod.Paypal -> startPaymentWithMethod(data.token, data.type)
            is SavedPaymentMethod.Klarna -> startPaymentWithMethod(data.token, data.type)
            is SavedPaymentMethod.GooglePay -> error("Google Pay is not supported in express checkout flow.")
            is SavedPaymentMethod.CreditCard -> startExpressCheckout(data)
        }
    }

    suspend fun handleActionData(component: ActionComponentData) {
        val json = ActionComponentData.SERIALIZER.serialize(component).toString()
        // Throws IllegalArgumentException if neither startExpressCheckout nor
        // startPaymentWithMethod has stored params under this key.
        val paymentParams = requireNotNull(stateHolder.savedStateHandle.get<PaymentParams>("payment_params"))
        
        when (val result = makePaymentUseCase.fetchCartDetails(json, paymentParams)) {
            is CheckoutResult2.Success -> {
                handleAdyenCheckoutResult.handleResult(AdyenPaymentCheckoutResult.CheckoutSuccessful(result.orderId))
            }

            is CheckoutResult2.Error -> {
                handleAdyenCheckoutResult.handleResult(AdyenPaymentCheckoutResult.CheckoutDetailsError(result))
            }
        }
    }

    private suspend fun processPaymentResult(result: CheckoutResult?) {
        when (result) {
            is CheckoutResult.CheckoutError -> {
                resetSwipeButton()
                handleAdyenCheckoutResult.handleResult(AdyenPaymentCheckoutResult.CheckoutError(result))
            }

            // A null submission result is treated as the cart-fetch critical error, not as a
            // checkout error, so the error handler is not called.
            null -> handleCriticalError(CheckoutError.GetRemoteCart)

            is CheckoutResult.Success -> {
                // Both null and empty actionData mean no further step, so the order id is reported
                // as a success. Any other value first needs the redirect and 3DS2 configurations
                // resolved before the action sheet can be sent.
                when (result.actionData) {
                    // No further action required, checkout is finished
                    null, "" -> {
                        handleAdyenCheckoutResult.handleResult(AdyenPaymentCheckoutResult.CheckoutSuccessful(result.orderId))
                    }

                    else -> {
                        when (val config = getAdyenConfiguration.resolvePaymentParams()) {
                            is PaymentParamsResolver.ResolutionResult.Error -> handleCriticalError(config.origin)
                            is PaymentParamsResolver.ResolutionResult.Success -> {
                                stateHolder.sendSheetEvent(
                                    PaymentAction.PaymentActionRequired(
                                        confirmationData = result.actionData,
                                        redirectConfiguration = config.redirectConfiguration,
                                        adyen3ds2Configuration = config.adyen3ds2Configuration,
                                        callback = adyenRedirectHelper
                                    )
                                )
                                // The coroutine is suspended for 500 ms after the sheet event is
                                // sent and before the swipe reset, so the reset always comes after
                                // the sheet event.
                                delay(500.milliseconds)
                                resetSwipeButton()
                            }
                        }
                    }
                }
            }
        }
    }

    private suspend fun startExpressCheckout(savedPaymentMethod: SavedPaymentMethod.CreditCard) {
        checkoutLogger.trackPaymentFlowStep(PaymentFlowStep.ProcessPayment)
        checkoutLogger.reportWarning("ExpressCreditCard")
        
        stateHolder.setPrimeLogo(true)

        // If isEligible(false) returns null, the flow stops through the critical-error path before
        // any params are stored, so handleActionData would later fail its requireNotNull.
        val remoteCart = remoteCartRepository.isEligible(false) ?: run {
            handleCriticalError(CheckoutError.GetRemoteCart)
            return
        }

        val paymentParams = remoteCart.toRequest()
        // Uses the same key that handleActionData reads, so completing a later action reuses these
        // params.
        stateHolder.savedStateHandle["payment_params"] = paymentParams
        
        val rider = stateHolder.errorTrackingState.value
        // The tip is tracked only when it is strictly above zero. A zero or negative tip is
        // skipped.
        if (rider.selectedTip > BigDecimal.ZERO) {
            checkoutErrorReporter.trackTip(rider.selectedTip)
        }

        processPaymentResult(
            submitAdyenPayment(
                storedPaymentMethodId = savedPaymentMethod.pspToken,
                type = savedPaymentMethod.type,
                brand = savedPaymentMethod.brand,
                paymentParams = paymentParams
            )
        )
    }

    /**
     * Follows the same sequence as startExpressCheckout, except that it logs the type string as
     * the warning and submits with a null brand.
     */
    private suspend fun startPaymentWithMethod(token: String, type: String) {
        checkoutLogger.trackPaymentFlowStep(PaymentFlowStep.ProcessPayment)
        checkoutLogger.reportWarning(type)
        
        stateHolder.setPrimeLogo(true)

        val remoteCart = remoteCartRepository.isEligible(false) ?: run {
            handleCriticalError(CheckoutError.GetRemoteCart)
            return
        }

        val paymentParams = remoteCart.toRequest()
        stateHolder.savedStateHandle["payment_params"] = paymentParams
        
        val rider = stateHolder.errorTrackingState.value
        if (rider.selectedTip > BigDecimal.ZERO) {
            checkoutErrorReporter.trackTip(rider.selectedTip)
        }

        processPaymentResult(
            submitAdyenPayment(
                storedPaymentMethodId = token,
                type = type,
                brand = null,
                paymentParams = paymentParams
            )
        )
    }

    /**
     * Only a Swipe state is changed, and other button states are left as they are. The copy
     * carries a one-shot ConsumableEvent(true), so the reset is consumed once rather than on every
     * recomposition.
     */
    private fun resetSwipeButton() {
        val currentState = stateHolder.paymentState.value
        if (currentState is ButtonState.Swipe) {
            stateHolder.paymentState.value = 
                currentState.copy(shouldResetSwipe = ConsumableEvent(true))
        }
    }

    /**
     * Resets the UI first: swipe button, logo off, and the alert state set to CriticalError. Then
     * it records the popup, ends both the ProcessPayment and StartCheckout steps with the error
     * message, and finishes the checkout log.
     */
    private fun handleCriticalError(error: CheckoutError) {
        resetSwipeButton()
        stateHolder.setPrimeLogo(false)
        updateCheckoutAlertState.onStateChanged(CheckoutFailure.CriticalError)
        
        checkoutErrorReporter.trackPopup(error)
        checkoutLogger.endPaymentFlowStep(PaymentFlowStep.ProcessPayment, "CriticalError: ${error.message}")
        checkoutLogger.endPaymentFlowStep(PaymentFlowStep.StartCheckout, "CriticalError: ${error.message}")
        checkoutLogger.finishCheckout()
    }

    private suspend fun submitAdyenPayment(
        storedPaymentMethodId: String,
        type: String,
        brand: String?,
        paymentParams: PaymentParams,
    ): CheckoutResult? {
        // 3DS is enabled only when the type is exactly "scheme". For example, a saved card of type
        // "scheme" gets isThreeDsEnabled = true, while type "paypal" gets false.
        val paymentMethod = CustomPaymentMethod(
            storedPaymentMethodId = storedPaymentMethodId,
            type = type,
            brand = brand,
            isThreeDsEnabled = type == "scheme"
        )
        
        // The amount comes from the stored params' adyenTotalAmount, not from the cart directly.
        val paymentRequest = paymentRequestBuilder.buildPaymentRequest(
            paymentMethod = paymentMethod,
            amount = paymentParams.adyenTotalAmount
        )
        
        // The built request's string form is passed through the cartId parameter, and the raw type
        // string is passed as paymentMethod. A null return here goes to the critical-error branch
        // in processPaymentResult.
        return submitPaymentDetailsUseCase.submitCartPayment(
            cartId = paymentRequest.toString(),
            params = paymentParams,
            paymentMethod = type
        )
    }
}
