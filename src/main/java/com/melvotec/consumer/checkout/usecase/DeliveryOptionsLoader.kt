/*
 * Fetches delivery availability from the delivery repository and turns it into a delivery options
 * state for checkout, recording the GetCheckoutDeliveryOptions step with the measurement listener.
 * On success, each of the five option buttons found in the response is mapped with its own
 * delivery type and the response's selected slot. On failure, the service area is refreshed and
 * the value it returns feeds a fallback state.
 */
package com.melvotec.consumer.checkout.usecase

import app.analytics.checkout.CheckoutMeasurementListener
import com.melvotec.consumer.checkout.PaymentFlowStep
import delivery.DeliveryType
import app.checkout.delivery.DeliveryOptionsState
import app.pdt.repository.ServiceAreaRepository
import app.delivery3.DeliveryRepository

class DeliveryOptionsLoader(
    private val plannedOrderRepository: DeliveryRepository,
    private val pdtRepository: ServiceAreaRepository,
    private val checkoutLogger: CheckoutMeasurementListener,
) : DeliveryOptionsFetcher {
    override suspend fun loadDeliveryOptions(isPickup: Boolean): DeliveryOptionsState {
        // Tracking runs before the repository call, so the step is recorded whether the call
        // succeeds or fails.
        checkoutLogger.trackPaymentFlowStep(PaymentFlowStep.GetCheckoutDeliveryOptions)
        val deliveryOptionsResult = plannedOrderRepository.checkDeliveryAvailable(isPickup)

        // An option missing from the response stays null in Ready. On failure, the exception
        // message is logged with the step, and refreshServiceArea(false) supplies the maximum
        // delivery time that Fallback carries.
        return deliveryOptionsResult.fold(
            onSuccess = { checkoutOptions ->
                checkoutLogger.startPaymentFlowStep(PaymentFlowStep.GetCheckoutDeliveryOptions)
                val selectedSlot = checkoutOptions.selectedSlot
                DeliveryOptionsState.Ready(
                    prio = checkoutOptions.prio?.toDeliveryOption(DeliveryType.PRIORITY, selectedSlot),
                    asap = checkoutOptions.asap?.toDeliveryOption(DeliveryType.ASAP, selectedSlot),
                    planned = checkoutOptions.planned?.toDeliveryOption(DeliveryType.PLANNED, selectedSlot),
                    noRush = checkoutOptions.noRush?.toDeliveryOption(DeliveryType.NO_RUSH, selectedSlot),
                    express = checkoutOptions.express?.toDeliveryOption(DeliveryType.EXPRESS, selectedSlot),
                )
            },
            onFailure = { exception ->
                checkoutLogger.endPaymentFlowStep(PaymentFlowStep.GetCheckoutDeliveryOptions, exception.message)
                val maxDeliveryTimeMinutes = pdtRepository.refreshServiceArea(false)
                DeliveryOptionsState.Fallback(maxDeliveryTimeMinutes)
            },
        )
    }
}
