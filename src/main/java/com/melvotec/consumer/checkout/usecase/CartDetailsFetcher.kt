/*
 * Fetches cart details for an order in one suspend call: it resolves the current hub, sends the
 * cart request through the checkout repository and turns the three ApiResult outcomes into a
 * CheckoutResult2. The CheckoutCartDetails payment-flow step is reported to the measurement
 * listener along the way. It is tracked before the request, then started on success or ended with
 * an error message on failure. A missing hub returns early, before any tracking.
 */
package com.melvotec.consumer.checkout.usecase

import app.analytics.checkout.CheckoutMeasurementListener
import api.ApiResult
import checkout.CheckoutRepositoryImpl
import app.checkout.delivery.ErrorTrackingData
import app.checkout.delivery.PaymentParams
import com.melvotec.consumer.checkout.PaymentFlowStep
import app.order.model.CheckoutError
import app.hub.repository.HubClient
import session.id.SessionIdSource
import app.payment.toMajorUnits

class CartDetailsFetcher(
    private val cartApi: CheckoutRepositoryImpl,
    private val checkoutLogger: CheckoutMeasurementListener,
    private val hubRepository: HubClient,
    private val getLocale: SessionIdSource
) {

    suspend fun fetchCartDetails(
        orderId: String,
        location: PaymentParams
    ): CheckoutResult2 {
        // If the hub lookup yields null, an Error with only a message comes back and no flow step
        // is tracked or ended, so analytics never see this attempt.
        val hub = hubRepository.setEnabled(false).getOrNull()
            ?: return CheckoutResult2.Error(
                message = "Can't get hub details",
                title = null,
                code = null,
                trackingData = null
            )
        checkoutLogger.trackPaymentFlowStep(PaymentFlowStep.CheckoutCartDetails)

        // The request takes the hub slug, the session value from getLocale, the cart id and the
        // Adyen total converted to major units; orderId is passed as deliveryInstructions.
        val result = cartApi.addItem(
            hub = hub.slug,
            locale = getLocale.getSessionId(),
            cartId = location.cartId,
            tipAmount = location.adyenTotalAmount.toMajorUnits(),
            deliveryInstructions = orderId
        )

        return when(result) {
            is ApiResult.Success -> {
                checkoutLogger.startPaymentFlowStep(
                    PaymentFlowStep.CheckoutCartDetails
                )
                // The orderId in the result is the id from the response body, not the orderId
                // argument.
                CheckoutResult2.Success(orderId = result.value.id)
            }
            is ApiResult.Exception -> {
                // An exception without a message falls back to the literal "Exception" for both
                // the logged text and the returned result.
                val message = result.exception.message ?: "Exception"
                checkoutLogger.endPaymentFlowStep(
                    step = PaymentFlowStep.CheckoutCartDetails,
                    errorMessage = "ApiException: $message"
                )
                CheckoutResult2.Error(
                    message = message,
                    title = null,
                    code = null,
                    trackingData = null
                )
            }
            is ApiResult.Error -> {
                val error = result.error
                val message = error.message
                val details = error.details
                // Only a CheckoutError detail carries title, code and tracking data; its tracking
                // fields are copied into a new ErrorTrackingData, and a null trackingData stays
                // null.
                if (details is CheckoutError) {
                    checkoutLogger.endPaymentFlowStep(
                        step = PaymentFlowStep.CheckoutCartDetails,
                        errorMessage = "ApiError: ${details.message}"
                    )
                    CheckoutResult2.Error(
                        message = details.message,
                        title = details.title,
                        code = details.code,
                        trackingData = details.trackingData?.let { td ->
                            ErrorTrackingData(
                                name = td.name,
                                content = td.content,
                                value = td.value
                            )
                        }
                    )
                } else {
                    // Any other detail type keeps only the top-level error message, with title,
                    // code and tracking data left null.
                    checkoutLogger.endPaymentFlowStep(
                        step = PaymentFlowStep.CheckoutCartDetails,
                        errorMessage = "ApiError: $message"
                    )
                    CheckoutResult2.Error(
                        message = message,
                        title = null,
                        code = null,
                        trackingData = null
                    )
                }
            }
        }
    }
}
