/*
 * Runs the Adyen drop-in's payment callbacks against the checkout backend. onSubmit sends the
 * payment state with the PaymentParams taken from the drop-in's additional data. If the backend
 * returns a follow-up action, it is passed back to the drop-in, and the drop-in's result then
 * arrives in onAdditionalDetails for a second backend call. Each final outcome is written to
 * adyenStateHelper.action before the drop-in is told to finish.
 */
package com.melvotec.consumer.checkout.adyen

import androidx.core.os.BundleCompat
import app.analytics.checkout.CheckoutMeasurementListener
import app.checkout.delivery.PaymentParams
import app.checkout.payment.AdyenActionStorage
import app.checkout.payment.DefaultItemAction
import com.adyen.checkout.components.core.ActionComponentData
import com.adyen.checkout.components.core.PaymentComponentState
import com.adyen.checkout.components.core.action.Action
import com.adyen.checkout.dropin.DropInServiceResult
import com.melvotec.consumer.checkout.PaymentFlowStep
import com.melvotec.consumer.checkout.usecase.CartDetailsFetcher
import com.melvotec.consumer.checkout.usecase.CheckoutResult2
import com.melvotec.consumer.checkout.usecase.CheckoutUseCase
import com.melvotec.consumer.checkout.usecase.CheckoutResult as CheckoutUseCaseResult
import kotlinx.coroutines.launch
import org.json.JSONObject

internal class AdyenDropInService : DefaultItemAction() {
    /**
     * All four lateinit fields must be assigned before the drop-in calls either callback, or the
     * first access throws UninitializedPropertyAccessException.
     */
    lateinit var checkoutRemoteCartDetails: CartDetailsFetcher
    lateinit var checkoutRemoteCart: CheckoutUseCase
    lateinit var adyenStateHelper: AdyenActionStorage
    lateinit var checkoutLogger: CheckoutMeasurementListener

    override fun onAdditionalDetails(actionComponentData: ActionComponentData) {
        launch {
            // The drop-in's action result is turned into a JSON string, because that text is what
            // fetchCartDetails receives.
            val data = ActionComponentData.SERIALIZER.serialize(actionComponentData).toString()
            // Throws IllegalArgumentException inside the coroutine if the drop-in was started
            // without additional data or without a "paymentParams" entry.
            val bundle = requireNotNull(additionalData)
            val paymentParams = BundleCompat.getParcelable(bundle, "paymentParams", PaymentParams::class.java)
            val result = checkoutRemoteCartDetails.fetchCartDetails(data, requireNotNull(paymentParams))
            if (result is CheckoutResult2.Error) {
                // The outcome is stored before finishing so that a reader of
                // adyenStateHelper.action sees it. "DROP-IN-ERROR" is a fixed marker in the
                // order-id slot, not a real order id.
                adyenStateHelper.action = CheckoutResult.CheckoutDetailsError(result)
                sendResult(DropInServiceResult.Finished("DROP-IN-ERROR"))
            } else {
                // Assumes CheckoutResult2 is either Error or Success; any other subtype throws
                // ClassCastException here.
                val success = result as CheckoutResult2.Success
                adyenStateHelper.action = CheckoutResult.CheckoutSuccessful(success.orderId)
                sendResult(DropInServiceResult.Finished(success.orderId))
            }
        }
    }

    override fun onSubmit(state: PaymentComponentState) {
        launch {
            checkoutLogger.trackPaymentFlowStep(PaymentFlowStep.ProcessPayment)
            checkoutLogger.reportWarning(state.data.paymentMethod?.type)
            val bundle = requireNotNull(additionalData)
            val paymentParams = BundleCompat.getParcelable(bundle, "paymentParams", PaymentParams::class.java)
            // Passes true and false as the last two arguments. CheckoutActionHandler passes false
            // and its MasterCard campaign flag in the same positions.
            val result = checkoutRemoteCart.submitPaymentComponent(state, requireNotNull(paymentParams), true, false)
            if (result is CheckoutUseCaseResult.CheckoutError) {
                adyenStateHelper.action = CheckoutResult.CheckoutError(result)
                sendResult(DropInServiceResult.Finished("DROP-IN-ERROR"))
            } else {
                val success = result as CheckoutUseCaseResult.Success
                val actionData = success.actionData
                // A returned action still has to be handled by the drop-in before the payment completes.
                if (actionData != null && actionData.length != 0) {
                    val action = Action.SERIALIZER.deserialize(JSONObject(actionData))
                    // Nothing is stored on this path; the outcome is recorded later, when
                    // onAdditionalDetails handles the drop-in's result.
                    sendResult(DropInServiceResult.Action(action))
                } else {
                    // Null and empty action data are treated alike: the payment is complete, so
                    // the order id is both stored and returned.
                    adyenStateHelper.action = CheckoutResult.CheckoutSuccessful(success.orderId)
                    sendResult(DropInServiceResult.Finished(success.orderId))
                }
            }
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
