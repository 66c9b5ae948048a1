/*
 * Checks a delivery option state before payment and, when the check passes, runs the order planner
 * while reporting the step to the checkout listener. Fallback states skip the repository check.
 * Other states are checked remotely: a missing result yields Invalid, and a rejected one yields
 * Failure carrying its error texts. Valid is returned once the planning step has run, whatever the
 * planner reports.
 */
package com.melvotec.consumer.checkout.usecase

import app.analytics.checkout.CheckoutMeasurementListener
import app.cart.remote.CartLookupResult
import com.melvotec.consumer.checkout.PaymentFlowStep
import app.checkout.delivery.DeliveryOptionsState
import app.delivery3.DeliveryRepository
import app.billing.OrderPlanner

/**
 * Depends on a delivery repository for remote checks, an order planner for the update and a
 * measurement listener for step tracking.
 */
class UpdateDeliveryInformationUseCase(
    private val valvoLixRepository: DeliveryRepository,
    private val deliveryUpdater: OrderPlanner,
    private val checkoutLogger: CheckoutMeasurementListener
) : DeliveryOptionValidator {

    /**
     * For example, a non-Fallback state whose check returns isValid false produces Failure and
     * never reaches the planner.
     */
    override suspend fun validate(deliveryOptionsState: DeliveryOptionsState): DeliveryOptionValidator.ValidationResult {
        when (deliveryOptionsState) {
            is DeliveryOptionsState.Fallback -> handleUpdateResult()
            else -> {
                // A failed validation request counts as missing
                val result =
                    valvoLixRepository.validateDeliveryOptions().getOrNull()
                        ?: return DeliveryOptionValidator.ValidationResult.Invalid
                if (!result.isValid) {
                    return DeliveryOptionValidator.ValidationResult.Failure(
                        result.errorTitle,
                        result.errorSubtitle,
                        result.errorCta
                    )
                } else {
                    handleUpdateResult()
                }
            }
        }

        return DeliveryOptionValidator.ValidationResult.Valid
    }

    /**
     * Tracks the step before planning, then reports the outcome. Each lookup error ends the step
     * with its name as the reason, and Unknown adds its message.
     */
    private suspend fun handleUpdateResult() {
        checkoutLogger.trackPaymentFlowStep(PaymentFlowStep.UpdateDeliveryInformation)
        when (val result = deliveryUpdater.plan()) {
            CartLookupResult.LookupError.AddressNotFound ->
                checkoutLogger.endPaymentFlowStep(
                    PaymentFlowStep.UpdateDeliveryInformation,
                    "AddressNotFound"
                )
            CartLookupResult.LookupError.CartIdNotFound ->
                checkoutLogger.endPaymentFlowStep(
                    PaymentFlowStep.UpdateDeliveryInformation,
                    "CartIdNotFound"
                )

            CartLookupResult.LookupError.HubNotFound ->
                checkoutLogger.endPaymentFlowStep(
                    PaymentFlowStep.UpdateDeliveryInformation,
                    "HubNotFound"
                )

            is CartLookupResult.LookupError.Unknown ->
                checkoutLogger.endPaymentFlowStep(
                    PaymentFlowStep.UpdateDeliveryInformation,
                    "Unknown: ${result.message}"
                )

            // Success starts the step rather than ending it.
            CartLookupResult.Success -> {
                checkoutLogger.startPaymentFlowStep(PaymentFlowStep.UpdateDeliveryInformation)
            }
        }
    }
}
