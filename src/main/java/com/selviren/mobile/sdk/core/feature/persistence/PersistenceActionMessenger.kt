/*
 * Routes "putData" and "getData" action messages to PersistenceActionHandler and sends each
 * outcome back through NativeFunctionsController as putDataResponse or getDataResponse.
 * processMessage logs a received event, then reads the key from the params. A missing key gets an
 * immediate error reply. Otherwise the handler's onResult callback logs the message as handled and
 * forwards either the key and value or the failure message. Any other action gets only the
 * received event. handleMessage only logs a responded event, and every event goes through a weakly
 * held analytics logger.
 */
package com.selviren.mobile.sdk.core.feature.persistence

import com.selviren.mobile.sdk.core.action.ActionMessage
import com.selviren.mobile.sdk.core.action.ActionMessenger
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.AnalyticsLoggerDelegate
import com.selviren.mobile.sdk.core.analytics.extensions.newEventBuilder
import com.selviren.mobile.sdk.core.analytics.model.AnalyticsEvent
import com.selviren.mobile.sdk.core.analytics.model.payload.ActionMessagePayload
import com.selviren.mobile.sdk.core.communication.extensions.keyFrom
import com.selviren.mobile.sdk.core.communication.extensions.valueFrom
import com.selviren.mobile.sdk.core.natives.NativeFunctionsController
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

/**
 * ActionMessenger for the data persistence native.
 */
internal class PersistenceActionMessenger(
    private val actionHandler: PersistenceActionHandler,
    analyticsLoggerDelegate: AnalyticsLoggerDelegate
) : ActionMessenger {

    /**
     * Weak reference to [AnalyticsLoggerDelegate] to prevent leaks.
     */
    private val analyticsLoggerRef = WeakReferenceDelegate(analyticsLoggerDelegate)

    /**
     * Nullable because it reads through the weak reference. logEvent drops events once it reads
     * null.
     */
    private val analyticsLoggerDelegate: AnalyticsLoggerDelegate? by analyticsLoggerRef

    /**
     * The supported actions by this [ActionMessenger].
     */
    private val supportedActions = listOf(
        "putData",
        "getData"
    )

    /**
     * Checks if the action is supported by the messenger
     * @return true/false according to the result of the check.
     */
    override fun isActionSupported(action: String): Boolean {
        // This is an exact, case-sensitive list match, so "PutData" returns false.
        return supportedActions.contains(action)
    }

    /**
     * @see ActionMessenger.handleMessage.
     */
    override fun handleMessage(actionMessage: ActionMessage) {
        // No handler call and no reply happen here, only the responded event.
        logEvent(
            newEventBuilder(Analytics.Event.ACTION_MESSAGE_RESPONDED).apply {
                addPayload(ActionMessagePayload.fromActionMessage(actionMessage))
            }
        )
    }

    /**
     * @see ActionMessenger.processMessage.
     */
    override fun processMessage(message: ActionMessage, controller: NativeFunctionsController) {
        // Logged before the action is inspected, so even an action outside both branches produces
        // this event.
        logEvent(
            newEventBuilder(Analytics.Event.ACTION_MESSAGE_RECEIVED).apply {
                addPayload(ActionMessagePayload.fromActionMessage(message))
            }
        )
        // There is no else branch. Any other action is left with no reply to the controller.
        when (message.action) {
            "putData" -> {
                // Validate modification message
                val key = keyFrom(message.params) ?: run {
                    // With no key, the message is logged as invalid and answered with the error
                    // text. The handler is never called.
                    logInvalidMessage("Missing key field in message.", message)
                    forwardMessage(
                        message = message,
                        functionName = "putDataResponse",
                        parameters = mapOf("message" to "Missing key field in message."),
                        controller = controller
                    )
                    // This is a return from processMessage itself, made through the inline run
                    // block, so the handlePutData call below is skipped.
                    return
                }
                // value may be null and is passed on as is. On success the reply holds the key and
                // the stored value. On failure it holds only the throwable's message, such as
                // "NativePersistenceController is null".
                actionHandler.handlePutData(
                    key = key,
                    value = valueFrom(message.params),
                    onResult = { result ->
                        logMessageHandled(message)
                        forwardMessage(
                            message = message,
                            functionName = "putDataResponse",
                            parameters = result.fold(
                                onSuccess = { mapOf("key" to key, "value" to it.value) },
                                onFailure = { mapOf("message" to it.message) }
                            ),
                            controller = controller
                        )
                    }

                )
            }

            "getData" -> {
                // Validate modification message
                val key = keyFrom(message.params) ?: run {
                    // This is the same missing-key handling as putData, but the error goes back
                    // under getDataResponse.
                    logInvalidMessage("Missing key field in message.", message)
                    forwardMessage(
                        message = message,
                        functionName = "getDataResponse",
                        parameters = mapOf("message" to "Missing key field in message."),
                        controller = controller
                    )
                    // This is also a return from processMessage, so handleGetData is not reached.
                    return
                }
                // No value is sent for a get. The reply's value is whatever was read, possibly
                // null, and a failure replies with its message only.
                actionHandler.handleGetData(
                    key = key,
                    onResult = { result ->
                        logMessageHandled(message)
                        forwardMessage(
                            message = message,
                            functionName = "getDataResponse",
                            parameters = result.fold(
                                onSuccess = { mapOf("key" to key, "value" to it.value) },
                                onFailure = { mapOf("message" to it.message) }
                            ),
                            controller = controller
                        )
                    }
                )
            }
        }
    }

    /**
     * Every event from this messenger passes through here. Once the weak reference is cleared,
     * events are silently dropped.
     */
    override fun logEvent(builder: AnalyticsEvent.Builder) {
        analyticsLoggerDelegate?.logEvent(builder)
    }
}
