package com.selviren.mobile.sdk.core.natives.delegates

import com.selviren.mobile.sdk.api.expresscheckout.KlarnaExpressCheckoutButtonAuthorizationResponse
import com.selviren.mobile.sdk.api.expresscheckout.KlarnaExpressCheckoutError
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.extensions.createEventBuilder
import com.selviren.mobile.sdk.core.analytics.model.AnalyticsEvent
import com.selviren.mobile.sdk.core.analytics.model.payload.MobileSdkErrorPayload
import com.selviren.mobile.sdk.core.analytics.model.payload.WebViewMessagePayload
import com.selviren.mobile.sdk.core.analytics.model.payload.expresscheckout.ExpressCheckoutAuthorizationResponsePayload
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.constants.PaymentsActions
import com.selviren.mobile.sdk.core.expresscheckout.ExpressCheckoutController
import com.selviren.mobile.sdk.core.expresscheckout.di.ExpressCheckoutDependencyContainer
import com.selviren.mobile.sdk.core.integration.IntegrationControllerImpl
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.natives.NativeFunctionsController
import com.selviren.mobile.sdk.core.natives.NativeFunctionsDelegate
import com.selviren.mobile.sdk.core.payments.PaymentsActionState
import com.selviren.mobile.sdk.core.util.Either
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import com.selviren.mobile.sdk.core.util.capitalizeFirst
import com.selviren.mobile.sdk.core.util.toBooleanOrNull

/**
 * Class to handle authorize response and payment error events from the wrapper.
 */
internal class ExpressCheckoutResponseDelegate(
    dependencyContainer: ExpressCheckoutDependencyContainer,
) : NativeFunctionsDelegate {

    /**
     * The [ExpressCheckoutDependencyContainer] of the ExpressCheckout feature's instance.
     */
    private var dependencyContainer by WeakReferenceDelegate(dependencyContainer)

    /**
     * Reference of the [ExpressCheckoutController] of the payment flow.
     */
    internal var controller by WeakReferenceDelegate<ExpressCheckoutController?>()
        /**
         * The setter is private, so attachController is the only way to change it from outside.
         */
        private set

    /**
     * Interface to communicate events including successful responses and failures during Express Checkout
     * authorization flow back to the wrapper. Used internally by Klarna SDK components.
     *
     * Example:
     * ```
     * class MyImplementation : ExpressCheckoutResponseDelegate.InternalKlarnaExpressCheckoutCallback {
     *     override fun onAuthorizationResponse(
     *         response: KlarnaExpressCheckoutButtonAuthorizationResponse
     *     ) {
     *         // Handle successful authorization
     *     }
     *
     *     override fun onError(error: KlarnaExpressCheckoutError) {
     *         // Handle error during Express Checkout processing
     *     }
     * }
     * ```
     */
    internal interface InternalKlarnaExpressCheckoutCallback {
        /**
         * Called when the Express Checkout authorization has been completed successfully.
         *
         * @param response Contains the authorization details including the authorization token
         */
        fun onAuthorizationResponse(response: KlarnaExpressCheckoutButtonAuthorizationResponse)

        /**
         * Called when an error occurs during the Express Checkout processing.
         *
         * @param error Contains detailed error information to help debug the issue
         */
        fun onError(error: KlarnaExpressCheckoutError)
    }

    /**
     * Reference of the [InternalKlarnaExpressCheckoutCallback] used to notify the integration of responses and
     * payment errors that happen throughout the Express Checkout flow. Stored as a weak reference.
     */
    private var callback by WeakReferenceDelegate<InternalKlarnaExpressCheckoutCallback?>(null)

    /**
     * Container for all possible action types of the Authorization flow types.
     */
    private enum class ResponseAction {
        /**
         * The response for an authorization action has been received.
         */
        AuthorizeResponse,

        /**
         * Error response in the the result of a wrapper action has been received.
         */
        ErrorResponse
    }

    /**
     * Sets [ExpressCheckoutController] associated with this Express Checkout instance.
     *
     * @param controller The [ExpressCheckoutController] to be set.
     */
    fun attachController(controller: ExpressCheckoutController) {
        // This replaces any earlier controller. Only the latest one receives state updates.
        this.controller = controller
    }

    /**
     * Converts a [KlarnaExpressCheckoutButtonAuthorizationResponse] to an [ExpressCheckoutAuthorizationResponsePayload].
     *
     * @param response The authorization response received from the wrapper.
     *
     * @return An [ExpressCheckoutAuthorizationResponsePayload] created from the response.
     */
    private fun toAuthorizationResponsePayload(response: KlarnaExpressCheckoutButtonAuthorizationResponse): ExpressCheckoutAuthorizationResponsePayload {
        // Copies the response field for field into the analytics payload.
        return ExpressCheckoutAuthorizationResponsePayload(
            approved = response.approved,
            showForm = response.showForm,
            finalizeRequired = response.finalizeRequired,
            authorizationToken = response.authorizationToken,
            clientToken = response.clientToken,
            sessionId = response.sessionId,
            collectedShippingAddress = response.collectedShippingAddress,
            merchantReference1 = response.merchantReference1,
            merchantReference2 = response.merchantReference2
            )
    }

    /**
     * Creates a [KlarnaExpressCheckoutError] for cases where parsing the WebView response message fails.
     *
     * @param field Name of the field that failed to parse.
     * @return [KlarnaExpressCheckoutError] error instance, describing the parsing failure.
     */
    private fun createResponseParsingError(field: String): KlarnaExpressCheckoutError {
        val message = "Failed to parse response field: $field"
        // If the container or its integration controller is null, sessionId is null.
        val sessionId = (dependencyContainer?.integrationController as IntegrationControllerImpl?)?.sessionInfo?.sessionId
        val error = KlarnaExpressCheckoutError(
            name = "KlarnaExpressCheckoutErrorInvalidAuthorizationResponseParams",
            message = message,
            sessionId = sessionId,
            fatal = false
        )
        // Every parse failure is logged here, in addition to the analytics sent by the caller.
        logError(message = "notifyErrorForResponseParsingError: ${error.message}")
        return error
    }

    /**
     * Converts a [KlarnaExpressCheckoutError] to an [MobileSdkErrorPayload] mainly for analytics tracking.
     *
     * @param error The [KlarnaExpressCheckoutError] to be converted.
     *
     * @return An [MobileSdkErrorPayload] created from the input [KlarnaExpressCheckoutError].
     */
    private fun toErrorPayload(error: KlarnaExpressCheckoutError): MobileSdkErrorPayload {
        // Copies the error's fatal flag, name, message and session id one to one.
        return MobileSdkErrorPayload(
            fatal = error.fatal,
            name = error.name,
            message = error.message,
            sessionId = error.sessionId
        )
    }

    /**
     * Handles the authorization result of the payment flow.
     *
     * @param message The message from the wrapper containing the authorization response.
     */
    private fun handleAuthorize(message: WebViewMessage) {
        parseAuthorizationResponse(message.params).fold(
            { error ->
                val callback = callback
                // Without a callback, a parse failure is tracked as the "error response callback
                // not found" event, not as a parsing failure.
                if (callback != null) {
                    trackAuthorizeResponseParsingFailure(message, error)
                    callback.onError(error)
                } else {
                    trackErrorResponseCallbackNotFound(error)
                }
            }, { response ->
                val currentCallback = callback
                if (currentCallback != null) {
                    // The event is tracked before the callback runs, so it is recorded even if the
                    // callback throws.
                    trackAuthorizeResponse(response)
                    currentCallback.onAuthorizationResponse(response)
                } else {
                    trackAuthorizeResponseCallbackNotFound(response)
                }
            })

        // Set the payment state to finished in the controller
        controller?.updateActionState(PaymentsActions.Authorize, PaymentsActionState.FINISHED)
    }

    /**
     * Handles the error result of the payment flow.
     *
     * @param message The message from the wrapper containing the error response.
     */
    private fun handleError(message: WebViewMessage) {
        val publicValue = message.params["isPublic"]
        // Only an "isPublic" value that reads as true via toBoolean ("true" in any case) makes the
        // error public. A missing key or any other text counts as non-public.
        val isPublicError = publicValue != null && publicValue.toBoolean()

        if (isPublicError) {
            // A missing "message" becomes an empty string rather than null.
            val errorMessage: String = message.params["message"] ?: ""

            val isFatalValue: String? = message.params["isFatal"]
            // A missing or non-"true" "isFatal" is treated as non-fatal.
            val isFatal = isFatalValue?.toBoolean() ?: false

            val paymentsAction = message.params["action"]?.let {
                // A missing or unrecognised "action" yields null instead of throwing. The failure
                // is logged and the error is still delivered.
                kotlin.runCatching {
                    PaymentsActions.fromValue(it)
                }.onFailure {
                    logError(message = "Failed to read \"action\" parameter from payment error response message: $message. Error: ${it.message}")
                }.getOrNull()
            }

            // Authorize failures always get a fixed name and ignore the "error" param. Every other
            // case, including a null action, uses "error" or falls back to "unknown".
            val errorName = when (paymentsAction) {
                PaymentsActions.Authorize -> "KlarnaExpressCheckoutErrorAuthorizationFailed"
                else -> message.params["error"] ?: "unknown"
            }

            logError(message = "handleError: Received public error from wrapper, message: $message")
            val sessionId = (dependencyContainer?.integrationController as IntegrationControllerImpl?)?.sessionInfo?.sessionId
            val error = KlarnaExpressCheckoutError(
                name = errorName,
                message = errorMessage,
                sessionId = sessionId,
                fatal = isFatal,
            )

            // The callback is read once into a local, for the same reason as in handleAuthorize.
            val callback = callback
            if (callback != null) {
                trackErrorResponse(message, error)
                callback.onError(error)
            } else {
                trackErrorResponseCallbackNotFound(error)
            }

            paymentsAction?.let {
                // State goes back to IDLE only for a recognised action. With no parsed action, the
                // controller state is left as it was.
                controller?.updateActionState(it, PaymentsActionState.IDLE)
            }
        } else {
            // Non-public errors are only logged. The callback is not called and no action state is
            // reset.
            logError(message = "handleError: Received non-public error from wrapper, message: $message")
        }
    }

    /**
     * Handles the different response types coming from the WebView message.
     *
     * @param message The message to be processed.
     */
    private fun handleResponseAction(message: WebViewMessage) {
        // A message without "actionType" is only logged. No analytics event is sent and no
        // controller state changes.
        val actionType = message.params["actionType"]
        if (actionType == null) {
            logError("Error: Missing action param")
            return
        }

        val action = try {
            // valueOf is case-sensitive, so the first letter is raised to match the enum names.
            // For example, "authorizeResponse" becomes AuthorizeResponse. Any other value throws,
            // is logged, and the message is dropped without analytics.
            ResponseAction.valueOf(actionType.capitalizeFirst())
        } catch (e: IllegalArgumentException) {
            logError("Error: Failed to parse action type. Action: $actionType. Error: ${e.message}")
            return
        }

        when (action) {
            ResponseAction.AuthorizeResponse -> {
                // "Received" is tracked before handling, so it is recorded even when parsing later
                // fails or no callback is registered.
                trackAuthorizeResponseReceived(message)
                handleAuthorize(message)
            }

            ResponseAction.ErrorResponse -> {
                trackErrorResponseReceived(message)
                handleError(message)
            }
        }
    }

    private fun sendAnalyticsEvent(builder: AnalyticsEvent.Builder) {
        // If the dependency container is no longer available, the event is silently dropped.
        dependencyContainer?.analyticsLoggerDelegate?.logEvent(builder)
    }

    /**
     * Converts a key-value pair map into a [KlarnaExpressCheckoutButtonAuthorizationResponse].
     * The map is typically parsed from a WebView message received from the wrapper.
     *
     * @param params The map of the authorization response parameters received from the wrapper.
     *
     * @return An [Either] containing either the [KlarnaExpressCheckoutButtonAuthorizationResponse] or a [KlarnaExpressCheckoutError] when the parsing of some field wasn't possible.
     */
    private fun parseAuthorizationResponse(params: Map<String, String>): Either<
        KlarnaExpressCheckoutError,
        KlarnaExpressCheckoutButtonAuthorizationResponse
        > {
        // Four fields are required: approved, showForm, finalizeRequired and sessionId. The first
        // one that is missing or unparsable short-circuits with an error, and only that field is
        // named in it. The remaining fields are not checked.
        val approved = params["approved"]?.toBooleanOrNull()
            ?: return Either.Error(createResponseParsingError("approved"))

        val showForm = params["showForm"]?.toBooleanOrNull()
            ?: return Either.Error(createResponseParsingError("showForm"))

        val finalizeRequired = params["finalizeRequired"]?.toBooleanOrNull()
            ?: return Either.Error(createResponseParsingError("finalizeRequired"))

        // These keys are optional. If absent they stay null and cause no error.
        val authorizationToken = params["authorizationToken"]
        val clientToken = params["clientToken"]

        val sessionId = params["sessionId"]
            ?: return Either.Error(createResponseParsingError("sessionId"))
        val collectedShippingAddress = params["collectedShippingAddress"]
        val merchantReference1 = params["merchantReference1"]
        val merchantReference2 = params["merchantReference2"]

        val response = KlarnaExpressCheckoutButtonAuthorizationResponse(
            approved = approved,
            showForm = showForm,
            finalizeRequired = finalizeRequired,
            authorizationToken = authorizationToken,
            clientToken = clientToken,
            sessionId = sessionId,
            collectedShippingAddress = collectedShippingAddress,
            merchantReference1 = merchantReference1,
            merchantReference2 = merchantReference2
        )
        return Either.Value(response)
    }

    private fun trackAuthorizeResponse(response: KlarnaExpressCheckoutButtonAuthorizationResponse) {
        createEventBuilder(Analytics.Event.EXPRESS_CHECKOUT_DELEGATE_AUTHORIZE_RESPONSE).apply {
            addPayload(toAuthorizationResponsePayload(response))
        }.also(::sendAnalyticsEvent)
    }

    private fun trackAuthorizeResponseCallbackNotFound(response: KlarnaExpressCheckoutButtonAuthorizationResponse) {
        AnalyticsEvent.createBuilder(
            name = "expressCheckoutDelegateAuthorizeResponseCallbackNotFound",
            description = "InternalKlarnaExpressCheckoutCallback not found."
        ).apply {
            addPayload(toAuthorizationResponsePayload(response))
        }.also(::sendAnalyticsEvent)
    }

    private fun trackAuthorizeResponseParsingFailure(message: WebViewMessage, error: KlarnaExpressCheckoutError) {
        AnalyticsEvent.createBuilder(
            name = "expressCheckoutDelegateAuthorizeResponseParsingFailure",
            description = error.message
        ).apply {
            addPayload(WebViewMessagePayload.fromMessage(message))
            addPayload(toErrorPayload(error))
        }.also(::sendAnalyticsEvent)
    }

    private fun trackAuthorizeResponseReceived(message: WebViewMessage) {
        createEventBuilder(Analytics.Event.EXPRESS_CHECKOUT_DELEGATE_AUTHORIZE_RESPONSE_RECEIVED).apply {
            addPayload(WebViewMessagePayload.fromMessage(message))
        }.also(::sendAnalyticsEvent)
    }

    private fun trackErrorResponseCallbackNotFound(error: KlarnaExpressCheckoutError) {
        AnalyticsEvent.createBuilder(
            name = "expressCheckoutDelegateErrorResponseCallbackNotFound",
            description = error.message
        ).apply {
            addPayload(toErrorPayload(error))
        }.also(::sendAnalyticsEvent)
    }

    private fun trackErrorResponse(message: WebViewMessage, error: KlarnaExpressCheckoutError) {
        createEventBuilder(Analytics.Event.EXPRESS_CHECKOUT_DELEGATE_ERROR_RESPONSE).apply {
            addPayload(WebViewMessagePayload.fromMessage(message))
            addPayload(toErrorPayload(error))
        }.also(::sendAnalyticsEvent)
    }

    private fun trackErrorResponseReceived(message: WebViewMessage) {
        createEventBuilder(Analytics.Event.EXPRESS_CHECKOUT_DELEGATE_ERROR_RESPONSE_RECEIVED).apply {
            addPayload(WebViewMessagePayload.fromMessage(message))
        }.also(::sendAnalyticsEvent)
    }

    /**
     * Handles incoming WebView messages specific to Express Checkout operations.
     *
     * @param message The message received from the WebView
     * @param nativeFunctionsController The controller managing native function execution
     */
    override fun handleMessage(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        // Only messages whose sender is exactly "KlarnaPaymentsWrapper" are processed. Messages
        // accepted by canHandle but from any other sender are dropped here with no log or
        // analytics.
        if (message.sender != "KlarnaPaymentsWrapper") return
        handleResponseAction(message)
    }

    /**
     * Determines if this delegate can handle the given [message].
     *
     * @param message The WebView message to check
     * @return true if the message should be handled by this Express Checkout delegate
     */
    override fun canHandle(message: WebViewMessage): Boolean {
        // This matches on the action name only. Sender filtering happens later in handleMessage,
        // so a claimed message may still be ignored.
        return when (message.action) {
            "actionToNative", "actionToComponent" -> true
            else -> false
        }
    }

    /**
     * Stores the [InternalKlarnaExpressCheckoutCallback] implemented in the external integration so the SDK can
     * send response and error informations about the authorization payments flow.
     *
     * @param callback [InternalKlarnaExpressCheckoutCallback] that returns the response and payment error events caused by
     * the Klarna Express Checkout flow to the wrapper
     */
    fun registerCallback(callback: InternalKlarnaExpressCheckoutCallback) {
        // This replaces any earlier callback, so only one callback is notified at a time. Because
        // it is held weakly, the caller must keep its own strong reference, or responses will go
        // to the "callback not found" events.
        this.callback = callback
    }
}
