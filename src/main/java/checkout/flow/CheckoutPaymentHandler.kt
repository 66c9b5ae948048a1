/*
 * Turns each payment-flow result into UI state changes, analytics events and payment-step timing
 * reports. handleResult is the entry point. It dispatches on the CheckoutResult subtype: cart
 * errors go to handleCartResult, detail errors to handleDetailsError, drop-in failures to
 * handleDropInError and cancellations to cancelCheckout. Successful results start the
 * ProcessPayment step and pass an order id to processOrder. The failure branches call
 * stateHolder.setPrimeLogo(false) and close both StartCheckout and ProcessPayment through
 * reportToSteps with a message. handleDropInError can re-enter handleResult with an action held by
 * adyenStateHelper, so what that helper stores decides whether a drop-in error is replayed as
 * another result.
 */
package checkout.flow

import app.analytics.Screen
import app.analytics.checkout.CheckoutErrorMapper
import app.analytics.checkout.CheckoutMeasurementListener
import app.analytics.events.ErrorShownTrackEvent
import app.checkout.delivery.CheckoutFailure
import app.checkout.delivery.DeliveryViewModel
import app.checkout.delivery.DialogCommand
import app.checkout.delivery.ErrorTrackingData
import paymentdialog.PaymentReceivedDialogState
import app.checkout.payment.AdyenActionStorage
import app.checkout4.CheckoutError
import app.checkout4.CheckoutEventTracker
import app.checkout4.CheckoutFlowCallbacks.CartOperation as CheckoutCartOperation
import app.format.StringResources
import com.adyen.checkout.adyen3ds2.Cancelled3DS2Exception
import com.adyen.checkout.core.exception.CancellationException
import com.melvotec.consumer.checkout.PaymentFlowStep
import com.melvotec.consumer.checkout.R
import com.melvotec.consumer.checkout.adyen.CheckoutResult
import com.melvotec.consumer.checkout.usecase.CheckoutResult.CheckoutError.ApiError
import com.melvotec.consumer.checkout.usecase.CheckoutResult.CheckoutError.FeeConflict
import com.melvotec.consumer.checkout.usecase.CheckoutResult.CheckoutError.HubClosed
import com.melvotec.consumer.checkout.usecase.CheckoutResult.CheckoutError.ItemsOutOfStock
import com.melvotec.consumer.checkout.usecase.CheckoutResult.CheckoutError.OrderAlreadyExists
import com.melvotec.consumer.checkout.usecase.CheckoutResult.CheckoutError.UnexpectedError
import com.melvotec.consumer.checkout.usecase.CheckoutStepsApi
import com.melvotec.consumer.checkout.usecase.PaymentMethodsSource

/**
 * Handles the various outcomes of the Adyen payment flow:
 * - Cart validation errors (stock, fees)
 * - Payment success (delegates to [AddressSuggestionSource])
 * - Payment failures & cancellations
 */
internal class CheckoutPaymentHandler(
    private val adyenStateHelper: AdyenActionStorage,
    private val checkoutStateCreator: CheckoutStepsApi,
    private val checkoutLogger: CheckoutMeasurementListener,
    private val resources: StringResources,
    private val processOrder: AddressSuggestionSource,
    private val stateHolder: DeliveryViewModel,
    private val analytics: CheckoutEventTracker,
    private val updateCheckoutAlertState: StateListener,
    private val getPaymentComponentsState: PaymentMethodsSource
) : AdyenResultHandler {

    /**
     * Handles the result of the checkout, routing to the appropriate error handler or success flow.
     */
    override suspend fun handleResult(result: CheckoutResult) {
        // Dispatch on the result subtype. The last branch has no `is`, so FinishedResult.Cancelled
        // is matched by equality rather than by type.
        when (result) {
            is CheckoutResult.AdyenComponentError -> {
                stateHolder.setPrimeLogo(false)
                val throwable = result.componentError.exception
                // Lowercasing lets the text check catch any casing, such as "Canceled" or
                // "CANCELLED". A null message becomes empty and so cannot match either word.
                val message = throwable.message.orEmpty().lowercase()

                // A cancellation is recognised either by exception type or by either spelling in
                // the message. For example, a message of "Payment Cancelled by user" counts as
                // cancelled even when the exception is neither listed class.
                val isCancelled = throwable is CancellationException ||
                        throwable is Cancelled3DS2Exception ||
                        message.contains("canceled") ||
                        message.contains("cancelled")

                // A user cancellation only closes dialogs and steps. It tracks no popup and sets
                // no alert state, so an error is surfaced to the user only for real component
                // failures.
                if (isCancelled) {
                    stateHolder.sendPriceBreakdown(DialogCommand.DismissAllPaymentDialogs)
                    reportToSteps(
                        "CheckoutCancelled: ${throwable.message}",
                        listOf(PaymentFlowStep.StartCheckout, PaymentFlowStep.ProcessPayment)
                    )
                } else {
                    val error = CheckoutError.AdyenComponentError
                    analytics.trackPopup(error)
                    updateCheckoutAlertState.onStateChanged(CheckoutFailure.GeneralError)
                    reportToSteps(
                        "${error.message}: ${throwable.message}",
                        listOf(PaymentFlowStep.StartCheckout, PaymentFlowStep.ProcessPayment)
                    )
                }
                // finishCheckout runs after both branches, so the measurement ends whether or not
                // the component error was a cancellation.
                checkoutLogger.finishCheckout()
            }

            is CheckoutResult.CheckoutDetailsError -> handleDetailsError(result)
            is CheckoutResult.CheckoutError -> handleCartResult(result)

            is CheckoutResult.CheckoutSuccessful -> {
                // The ProcessPayment step is started before the order id is handed on, so that
                // step's timing begins here.
                checkoutLogger.startPaymentFlowStep(PaymentFlowStep.ProcessPayment)
                processOrder.suggestAddresses(result.orderId)
            }

            is CheckoutResult.FinishedResult.Error -> handleDropInError(result.message)

            is CheckoutResult.FinishedResult.Finished -> {
                // A Finished result carries a string. The literal "DROP-IN-ERROR" is handled as a
                // drop-in failure with a null message, and any other value is used as the order
                // id.
                when (result.result) {
                    "DROP-IN-ERROR" -> handleDropInError(null)
                    else -> {
                        checkoutLogger.startPaymentFlowStep(PaymentFlowStep.ProcessPayment)
                        processOrder.suggestAddresses(result.result)
                    }
                }
            }

            CheckoutResult.FinishedResult.Cancelled -> cancelCheckout()
        }
    }

    /**
     * Detail errors share reportPaymentResult with API errors but pass CHECKOUT_CART_DETAILS, so
     * failure analytics can tell them apart from CHECKOUT_CART failures.
     */
    private suspend fun handleDetailsError(result: CheckoutResult.CheckoutDetailsError) {
        stateHolder.setPrimeLogo(false)
        val error = result.error
        reportPaymentResult(
            title = error.title,
            message = error.message,
            code = error.code,
            trackingData = error.trackingData,
            operation = CheckoutCartOperation.CHECKOUT_CART_DETAILS
        )
        // The step message interpolates the whole error object's string form, not only its message
        // text.
        reportToSteps(
            "CheckoutDetailsError: ${result.error}",
            listOf(PaymentFlowStep.StartCheckout, PaymentFlowStep.ProcessPayment)
        )
    }

    /**
     * Each CheckoutError subtype below ends by mapping the error through CheckoutErrorMapper and
     * closing StartCheckout and ProcessPayment with the formatted message. The branches differ in
     * which dialog command, alert state or tracking comes first.
     */
    private suspend fun handleCartResult(result: CheckoutResult.CheckoutError) = when (
        val error = result.error
    ) {
        is UnexpectedError -> {
            // isCritical selects CriticalError and everything else gets GeneralError. The popup is
            // tracked with error.origin rather than with the error itself.
            val errorState = when {
                error.isCritical -> CheckoutFailure.CriticalError
                else -> CheckoutFailure.GeneralError
            }
            stateHolder.setPrimeLogo(false)

            analytics.trackPopup(error.origin)
            updateCheckoutAlertState.onStateChanged(errorState)

            val model = CheckoutErrorMapper.toErrorModel(error)
            val steps = listOf(PaymentFlowStep.StartCheckout, PaymentFlowStep.ProcessPayment)
            reportToSteps(model.formatMessage(), steps)
        }

        is OrderAlreadyExists -> {
            // An existing order is reported as payment received. Dialogs are dismissed and a
            // PaymentReceivedDialogState is written to priorityState instead of an alert state.
            stateHolder.setPrimeLogo(false)
            analytics.trackPaymentReceived(true)
            stateHolder.sendPriceBreakdown(DialogCommand.DismissAllPaymentDialogs)

            // Null and empty order ids both get the generic payment-received texts with orderId
            // null. Any other id, for example "A1", gets the order-exists texts and carries that
            // id in the state.
            stateHolder.priorityState.value = when (error.orderId) {
                null, "" -> PaymentReceivedDialogState(
                    title = R.string.payment_received_dialog_title,
                    message = R.string.payment_received_dialog_description,
                    buttonTitle = R.string.payment_received_dialog_ok_button,
                    orderId = null,
                    isVisible = true
                )

                else -> PaymentReceivedDialogState(
                    title = R.string.payment_received_order_exist_dialog_title,
                    message = R.string.payment_received_order_exist_dialog_description,
                    buttonTitle = R.string.payment_received_order_exist_dialog_button_text,
                    orderId = error.orderId,
                    isVisible = true
                )
            }
            val model = CheckoutErrorMapper.toErrorModel(error)
            val steps = listOf(PaymentFlowStep.StartCheckout, PaymentFlowStep.ProcessPayment)
            reportToSteps(model.formatMessage(), steps)
        }

        is FeeConflict -> {
            stateHolder.setPrimeLogo(false)
            // Both texts are joined with one space for the tracked content, so title T and message
            // M give "T M".
            val errorTitle = resources.getText(R.string.checkout_error_update_cart)
            val errorMessage = resources.getText(R.string.checkout_error_price_change)
            val fullMessage = "$errorTitle $errorMessage"

            analytics.tracker.track(
                ErrorShownTrackEvent(
                    componentContent = fullMessage,
                    componentName = "payment_error",
                    componentValue = "fee_conflict",
                    screenName = Screen.Checkout.instance.route
                )
            )
            // The cart returned with the conflict is validated to refresh the value passed to
            // setNorleNor. This happens before dialogs are dismissed and the FeeError alert is
            // shown.
            val lateNightTag = checkoutStateCreator.validateItems(error.remoteCart)
            stateHolder.setNorleNor(lateNightTag)
            stateHolder.sendPriceBreakdown(DialogCommand.DismissAllPaymentDialogs)
            updateCheckoutAlertState.onStateChanged(CheckoutFailure.FeeError)

            val model = CheckoutErrorMapper.toErrorModel(error)
            val steps = listOf(PaymentFlowStep.StartCheckout, PaymentFlowStep.ProcessPayment)
            reportToSteps(model.formatMessage(), steps)
        }

        is HubClosed -> {
            stateHolder.setPrimeLogo(false)
            stateHolder.sendPriceBreakdown(DialogCommand.DismissAllPaymentDialogs)

            // The hub-closed alert carries the error's own title and message into the UI state.
            updateCheckoutAlertState.onStateChanged(
                CheckoutFailure.HubClosed(title = error.title, message = error.message)
            )

            val model = CheckoutErrorMapper.toErrorModel(error)
            val steps = listOf(PaymentFlowStep.StartCheckout, PaymentFlowStep.ProcessPayment)
            reportToSteps(model.formatMessage(), steps)
        }

        is ItemsOutOfStock -> {
            stateHolder.setPrimeLogo(false)
            // Open payment dialogs are dismissed first, and then the unavailable-products dialog
            // is requested with the out-of-stock items.
            stateHolder.sendPriceBreakdown(DialogCommand.DismissAllPaymentDialogs)
            stateHolder.sendPriceBreakdown(DialogCommand.ShowProductsUnavailableDialog(error.items))

            val model = CheckoutErrorMapper.toErrorModel(error)
            val steps = listOf(PaymentFlowStep.StartCheckout, PaymentFlowStep.ProcessPayment)
            reportToSteps(model.formatMessage(), steps)
        }

        is ApiError -> {
            stateHolder.setPrimeLogo(false)
            // API errors follow the same reporting path as detail errors but are recorded as
            // failing at CHECKOUT_CART.
            reportPaymentResult(
                title = error.title,
                message = error.message,
                code = error.code,
                trackingData = error.trackingData,
                operation = CheckoutCartOperation.CHECKOUT_CART,
            )
            val model = CheckoutErrorMapper.toErrorModel(error)
            val steps = listOf(PaymentFlowStep.StartCheckout, PaymentFlowStep.ProcessPayment)
            reportToSteps(model.formatMessage(), steps)
        }
    }

    /**
     * Shared failure reporting for API and detail errors. It reloads payment methods on an invalid
     * token, chooses and tracks the error shown, sets the alert state and records the
     * order-creation failure.
     */
    private suspend fun reportPaymentResult(
        title: String?,
        message: String?,
        code: String?,
        trackingData: ErrorTrackingData?,
        operation: CheckoutCartOperation,
    ) {
        // equals here is Kotlin's nullable-receiver extension, so a null code just fails the
        // comparison. The match ignores case, so "invalid_token" also triggers the reload.
        if (code.equals("INVALID_TOKEN", ignoreCase = true)) {
            // Payment methods are reloaded with the current hash. State is updated only when the
            // load returns non-null; a null result leaves the existing methods in place.
            getPaymentComponentsState
                .loadPaymentMethods(
                    true,
                    stateHolder.paymentMethodHash
                )?.let { paymentMethods ->
                    stateHolder.updateFromCheckout(paymentMethods)
                    stateHolder.setPlanningState(paymentMethods.paymentMethodComponentState)
                }
        }

        // A titled alert needs both texts. If either the title or the message is null or empty,
        // the generic PaymentError is used and no ErrorShownTrackEvent is sent.
        val checkoutError = if (!title.isNullOrEmpty() && !message.isNullOrEmpty()) {
            // When tracking data is present it supplies the event's content, name and value.
            // Otherwise a generic payment_error event carries the error code.
            if (trackingData != null) {
                analytics.tracker.track(
                    ErrorShownTrackEvent(
                        componentContent = trackingData.content,
                        componentName = trackingData.name,
                        componentValue = trackingData.value,
                        screenName = Screen.Checkout.instance.route
                    )
                )
            } else
                analytics.tracker.track(
                    ErrorShownTrackEvent(
                        componentName = "payment_error",
                        componentValue = code,
                        screenName = Screen.Checkout.instance.route
                    )
                )

            CheckoutFailure.CheckoutError(title, message)
        } else {
            CheckoutFailure.PaymentError
        }
        updateCheckoutAlertState.onStateChanged(checkoutError)

        // The order-creation failure is recorded on both paths, with adyenStateHelper's current
        // paymentData and the operation the caller passed.
        analytics.trackOrderCreationFailure(
            paymentMethod = adyenStateHelper.paymentData,
            failedAt = operation,
            failureMessage = message
        )
    }

    /**
     * Cancellation clears adyenStateHelper, closes both steps with a fixed DropInCancelled message
     * and finishes the measurement. It is not suspending and tracks no analytics.
     */
    private fun cancelCheckout() {
        stateHolder.setPrimeLogo(false)
        adyenStateHelper.clear()
        val steps = listOf(PaymentFlowStep.StartCheckout, PaymentFlowStep.ProcessPayment)
        reportToSteps("CheckoutCancelled: DropInCancelled", steps)
        checkoutLogger.finishCheckout()
    }

    private suspend fun handleDropInError(message: String?) {
        stateHolder.setPrimeLogo(false)

        // Only these two exact messages count as a challenge cancellation. The comparison is
        // case-sensitive, so "challenge canceled." goes down the error path.
        if (message == "Challenge canceled." || message == "Challenge cancelled.") {
            cancelCheckout()
        } else {
            val errorSteps = listOf(PaymentFlowStep.StartCheckout, PaymentFlowStep.ProcessPayment)
            reportToSteps("DropInError: $message", errorSteps)
            // The steps are closed and the measurement is finished before any stored action is
            // replayed.
            checkoutLogger.finishCheckout()

            // If adyenStateHelper holds an action, it is fed back into handleResult and the early
            // return skips the critical-error alert and failure tracking below.
            adyenStateHelper.action?.let {
                handleResult(it)
                return
            }

            updateCheckoutAlertState.onStateChanged(CheckoutFailure.CriticalError)
            analytics.trackPopup(CheckoutError.DropInUnknownError)
            analytics.trackOrderCreationFailure(
                paymentMethod = adyenStateHelper.paymentData,
                failedAt = CheckoutCartOperation.DROP_IN_UNKNOWN,
                failureMessage = null
            )
        }
    }

    /**
     * Ends each listed step with the same message, in list order.
     */
    private fun reportToSteps(message: String?, steps: List<PaymentFlowStep>) {
        steps.forEach { checkoutLogger.endPaymentFlowStep(it, message) }
    }
}
