/*
 * Validates the selected delivery option and the hub's availability before checkout continues,
 * reporting each check as a payment-flow step and toggling the loading flag around the whole run.
 * load validates the current delivery-options state first, then always checks hub closure. A hub
 * failure wins and is returned as is; otherwise the delivery-option result decides. In this class
 * Closed is what comes back when both checks pass, while DeliveryOptionError, HubClosureError and
 * Unavailable mark failures. Failures also push UI feedback through the view model or the alert
 * listener.
 */
package com.melvotec.consumer.checkout.usecase

import checkout.flow.StateListener
import app.analytics.checkout.CheckoutMeasurementListener
import app.delivery3.AvailabilityChecker
import app.delivery3.AvailabilityCheckerImpl
import app.checkout.delivery.CheckoutFailure
import app.checkout.delivery.DeliveryViewModel
import com.melvotec.consumer.checkout.PaymentFlowStep
import app.ui2.MdqState
import app.format.StringResources

internal class CheckoutValidationUseCaseImpl(
    private val checkoutLogger: CheckoutMeasurementListener,
    private val validateDeliveryOption: DeliveryOptionValidator,
    private val stateHolder: DeliveryViewModel,
    private val hubClosureSource: AvailabilityCheckerImpl,
    private val updateCheckoutAlertState: StateListener,
    private val getDeliveryOptionsState: DeliveryOptionsFetcher,
    private val stringResolver: StringResources
) : DeliveryOptionsState {

    override suspend fun load(): DeliveryOptionsState.DeliveryOptionsFailure {
        stateHolder.sendLoadingEvent(true)
        checkoutLogger.trackPaymentFlowStep(PaymentFlowStep.ValidateDeliveryOption)
        val deliveryOptionsState = stateHolder.deliveryOptionsState.value
        val validationResult = validateDeliveryOption.validate(deliveryOptionsState)

        // Valid is reported through startPaymentFlowStep and any other result ends the step; the
        // hub check runs either way.
        if (validationResult is DeliveryOptionValidator.ValidationResult.Valid) {
            checkoutLogger.startPaymentFlowStep(PaymentFlowStep.ValidateDeliveryOption)
        } else {
            checkoutLogger.endPaymentFlowStep(
                PaymentFlowStep.ValidateDeliveryOption,
                "Delivery option is invalid"
            )
        }

        val hubClosureResult = validateHubClosure()
        // Closed here means the hub check passed, so only then is the delivery-option result used;
        // for example, a closed hub with an invalid option returns HubClosureError and skips the
        // reload and dialog.
        val isValidClosureState = hubClosureResult is DeliveryOptionsState.DeliveryOptionsFailure.Closed

        return if(isValidClosureState) {
            handleInvalidDeliveryOption(validationResult).also {
                // also keeps the result while clearing the loading flag, which happens on both
                // paths.
                stateHolder.sendLoadingEvent(false)
            }
        } else {
            hubClosureResult.also {
                stateHolder.sendLoadingEvent(false)
            }
        }
    }

    private suspend fun handleInvalidDeliveryOption(result: DeliveryOptionValidator.ValidationResult): DeliveryOptionsState.DeliveryOptionsFailure {
        return when (result) {
            is DeliveryOptionValidator.ValidationResult.Valid -> {
                DeliveryOptionsState.DeliveryOptionsFailure.Closed
            }
            else -> {
                // Any non-Valid result reloads delivery options via loadDeliveryOptions(true) and
                // stores them in the view model before feedback is shown.
                stateHolder.setDeliveryOptionsState(
                    getDeliveryOptionsState.loadDeliveryOptions(true)
                )

                // Only a detailed failure carries texts; other invalid results fall back to defaults
                val failure = result as? DeliveryOptionValidator.ValidationResult.Failure
                val title = failure?.title
                val subtitle = failure?.subtitle
                val ctaText = failure?.ctaTitle
                // With a CTA text such as "Change", the dialog gets "Change" as primary and the
                // default button text as secondary; with a null CTA text the default becomes
                // primary and the secondary stays null.
                val confirmRes = if (ctaText?.isNotEmpty() == true) ctaText else stringResolver.getText(R.string.address_details_save_error_button)
                val cancelRes = if (confirmRes == ctaText) stringResolver.getText(R.string.address_details_save_error_button) else null

                // A non-empty subtitle shows a tagged dialog through orderState; otherwise the
                // user is only scrolled to the delivery options component.
                if (subtitle?.isNotEmpty() == true) {
                    stateHolder.orderState.value = MdqState(
                        tag = "TAG_VALIDATE_DELIVER_OPTIONS_DIALOG",
                        isVisible = true,
                        title = title ?: "",
                        message = subtitle,
                        primaryButtonText = confirmRes,
                        secondaryButtonText = cancelRes
                    )
                } else {
                    updateCheckoutAlertState.onStateChanged(CheckoutFailure.ScrollToDeliveryOptionsComponent)
                }

                checkoutLogger.endPaymentFlowStep(
                    PaymentFlowStep.StartCheckout,
                    "InvalidDeliveryOption"
                )
                // The raw failure texts are returned, not the resolved button labels.
                DeliveryOptionsState.DeliveryOptionsFailure.DeliveryOptionError(
                    title = title,
                    subtitle = subtitle,
                    ctaTitle = ctaText
                )
            }
        }
    }

    private suspend fun validateHubClosure(): DeliveryOptionsState.DeliveryOptionsFailure {

        checkoutLogger.trackPaymentFlowStep(PaymentFlowStep.ValidateHubClosure)
        // Closed and HubNotFound end both the hub step and the StartCheckout step; any other
        // availability state counts as open and starts the hub step.
        return when (val availabilityState = hubClosureSource.checkAvailability()) {
            is AvailabilityChecker.AvailabilityState.Closed -> {
                // Missing reason texts become empty strings, both in the alert and in the returned
                // HubClosureError.
                updateCheckoutAlertState.onStateChanged(
                    CheckoutFailure.HubClosed(
                        availabilityState.reason.title ?: "",
                        availabilityState.reason.message ?: ""
                    )
                )
                checkoutLogger.endPaymentFlowStep(PaymentFlowStep.ValidateHubClosure, "HubClosed")
                checkoutLogger.endPaymentFlowStep(PaymentFlowStep.StartCheckout, "HubClosed")
                DeliveryOptionsState.DeliveryOptionsFailure.HubClosureError(
                    availabilityState.reason.title ?: "",
                    availabilityState.reason.message ?: ""
                )
            }
            // A missing hub raises no alert and maps to Unavailable.
            AvailabilityChecker.AvailabilityState.HubNotFound -> {
                checkoutLogger.endPaymentFlowStep(
                    PaymentFlowStep.ValidateHubClosure,
                    "HubNotFound"
                )
                checkoutLogger.endPaymentFlowStep(PaymentFlowStep.StartCheckout, "HubNotFound")
                DeliveryOptionsState.DeliveryOptionsFailure.Unavailable
            }
            else -> {
                checkoutLogger.startPaymentFlowStep(PaymentFlowStep.ValidateHubClosure)
                DeliveryOptionsState.DeliveryOptionsFailure.Closed
            }
        }
    }
}
