/*
 * Drives the Adyen component payment flow for a generic PaymentComponentState outside the drop-in.
 * handleState records analytics (tip, MasterCard campaign) and submits the payment with
 * PaymentParams read from the view model's saved state. Errors and completed payments go to
 * AdyenResultHandler. A follow-up action is instead emitted on the actions flow for the UI, which
 * later calls handleAction to submit the action's details. setPrimeLogo is set true when work
 * starts and false once an action is handed off.
 */
package com.melvotec.consumer.checkout.adyen

import app.analytics.checkout.CheckoutMeasurementListener
import app.analytics.events.PaymentSubmittedTrackEvent
import app.cart3.RemoteCart
import app.checkout.delivery.DeliveryViewModel
import app.checkout.delivery.PaymentParams
import app.checkout.payment.PermissionRequester
import app.checkout4.CheckoutEventTracker
import app.compose.content.ConsumableEvent
import app.di.AddressFormConfig
import app.ui.ridertip.RiderTipsState
import checkout.flow.AdyenResultHandler
import com.adyen.checkout.components.core.ActionComponentData
import com.adyen.checkout.components.core.ComponentError
import com.adyen.checkout.components.core.PaymentComponentState
import com.adyen.checkout.components.core.action.Action
import com.melvotec.consumer.checkout.PaymentFlowStep
import com.melvotec.consumer.checkout.usecase.CartDetailsFetcher
import com.melvotec.consumer.checkout.usecase.CheckoutPaymentMethods
import com.melvotec.consumer.checkout.usecase.CheckoutResult as CheckoutUseCaseResult
import com.melvotec.consumer.checkout.usecase.CheckoutResult2
import com.melvotec.consumer.checkout.usecase.CheckoutUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.math.BigDecimal

internal class CheckoutActionHandler<T : PaymentComponentState>(
    private val submitDetailsUseCase: CartDetailsFetcher,
    private val paymentUseCase: CheckoutUseCase,
    private val handleAdyenCheckoutResult: AdyenResultHandler,
    private val stateHolder: DeliveryViewModel,
    private val checkoutEvents: CheckoutEventTracker,
    private val checkoutLogger: CheckoutMeasurementListener,
    addressFormConfig: AddressFormConfig,
) : PermissionRequester<T> {
    /**
     * Holds the latest action; the initial null is dropped by actions. As a StateFlow, it replays
     * the most recent action to new collectors.
     */
    private val actionFlow: MutableStateFlow<ConsumableEvent<Action>?> = MutableStateFlow(null)
    /**
     * Work is launched on this class's own IO scope rather than a lifecycle-bound one.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    override val actions: Flow<ConsumableEvent<Action>> get() = actionFlow.asStateFlow().filterNotNull()

    /**
     * Intentionally empty: state is processed only when handleState is called.
     */
    override fun onStateChanged(state: T) {}

    override fun onError(componentError: ComponentError) {
        coroutineScope.launch {
            // Component errors skip the backend and go straight to the result handler.
            handleAdyenCheckoutResult.handleResult(CheckoutResult.AdyenComponentError(componentError))
        }
    }

    override fun handleState(state: T) {
        coroutineScope.launch {
            checkoutLogger.trackPaymentFlowStep(PaymentFlowStep.ProcessPayment)
            checkoutLogger.reportWarning(state.data.paymentMethod?.type)
            stateHolder.setPrimeLogo(true)
            // Assumes errorTrackingState currently holds a RiderTipsState, else
            // ClassCastException. The tip is tracked only when greater than zero, so a 0 tip sends
            // no event.
            val selectedTip = (stateHolder.errorTrackingState.value as RiderTipsState).selectedTip
            if (selectedTip > BigDecimal.ZERO) {
                checkoutEvents.trackTip(selectedTip)
            }

            val paymentMethods: CheckoutPaymentMethods? = stateHolder.paymentMethods
            // Sent only when payment methods are loaded and the campaign is active; cartId is null
            // if there is no current purchase.
            if (paymentMethods != null && paymentMethods.isMasterCardCampaignActive) {
                val remoteCart: RemoteCart? = checkoutEvents.remoteCartRepository.currentPurchase()
                checkoutEvents.tracker.track(
                    PaymentSubmittedTrackEvent(
                        cartId = remoteCart?.id,
                        paymentMethod = "mastercard"
                    )
                )
            }

            // Returns null when "payment_params" is absent, which makes the requireNotNull below
            // throw.
            val paymentParams = stateHolder.savedStateHandle.get<PaymentParams>("payment_params")
            // Null payment methods count as no campaign, giving false.
            val isMasterCard: Boolean = stateHolder.paymentMethods
                ?.isMasterCardCampaignActive
                ?: false

            // Third argument false here versus true in the drop-in service.
            val result = paymentUseCase.submitPaymentComponent(state, requireNotNull(paymentParams), false, isMasterCard)
            if (result is CheckoutUseCaseResult.CheckoutError) {
                handleAdyenCheckoutResult.handleResult(CheckoutResult.CheckoutError(result))
            } else {
                val success = result as CheckoutUseCaseResult.Success
                val actionData = success.actionData
                // Null or empty action data means no further step is needed, so the order id is
                // reported as success.
                if (actionData == null || actionData.length == 0) {
                    handleAdyenCheckoutResult.handleResult(CheckoutResult.CheckoutSuccessful(success.orderId))
                } else {
                    // The action is handed to the UI through the actions flow.
                    val action = Action.SERIALIZER.deserialize(JSONObject(actionData))
                    actionFlow.emit(ConsumableEvent(action))
                    // This is the only path in this method that resets the logo flag, since the UI
                    // now owns the next step.
                    stateHolder.setPrimeLogo(false)
                }
            }
        }
    }

    override fun handleAction(actionComponentData: ActionComponentData) {
        // Called with the component's result for an emitted action. Both outcomes of the details
        // call go to the result handler.
        coroutineScope.launch {
            stateHolder.setPrimeLogo(true)
            val paymentParams =
                requireNotNull(stateHolder.savedStateHandle.get<PaymentParams>("payment_params"))
            val data = ActionComponentData.SERIALIZER.serialize(actionComponentData).toString()
            val result = submitDetailsUseCase.fetchCartDetails(data, paymentParams)
            if (result is CheckoutResult2.Error) {
                handleAdyenCheckoutResult.handleResult(CheckoutResult.CheckoutDetailsError(result))
            } else {
                // Assumes CheckoutResult2 is either Error or Success; anything else throws
                // ClassCastException.
                val success = result as CheckoutResult2.Success
                handleAdyenCheckoutResult.handleResult(CheckoutResult.CheckoutSuccessful(success.orderId))
            }
        }
    }
}
