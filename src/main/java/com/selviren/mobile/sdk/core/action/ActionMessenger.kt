package com.selviren.mobile.sdk.core.action

import com.selviren.mobile.sdk.core.analytics.Analytics.Event
import com.selviren.mobile.sdk.core.analytics.extensions.createEvent
import com.selviren.mobile.sdk.core.analytics.model.AnalyticsEvent
import com.selviren.mobile.sdk.core.analytics.model.payload.ActionMessagePayload
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.natives.NativeFunctionsController

internal interface ActionMessenger {
    fun logEvent(eventBuilder: AnalyticsEvent.Builder)
    fun isActionSupported(action: String): Boolean
    fun handleMessage(message: ActionMessage)
    fun processMessage(message: ActionMessage, nativeController: NativeFunctionsController)

    /**
     * Logs an analytics event for a processed action message.
     * @param message the action message for which an analytics event should be logged.
     */
    fun logMessageHandled(message: ActionMessage) {
        // The payload copies id, action, sender, receiver and params, and adds the source as JSON
        // text.
        logEvent(createEvent(Event.ACTION_MESSAGE_HANDLED).apply {
            addPayload(ActionMessagePayload.fromActionMessage(message))
        })
    }

    /**
     * Forwards an action message by extracting information from the original received message and constructing a new message.
     * @param message the original action message from which some information is extracted.
     * @param action the action the new message should have.
     * @param params the params the new message should have.
     * @param actionMessageSender the sender that sends out the message.
     */
    fun forwardMessage(
        message: ActionMessage,
        action: String,
        params: Map<String, String>,
        actionMessageSender: ActionMessageSender
    ) {
        val source = message.source
        val id = message.messageId
        // The new message goes back to the original sender with the same messageId and source, and
        // names "Native" as its sender.
        val nativeMessage = ActionMessage(action, id, message.sender, "Native", params, source)
        actionMessageSender.sendMessage(nativeMessage)
        // The original is handled only after the new message is sent, so an exception from
        // sendMessage skips handleMessage.
        handleMessage(message)
    }

    /**
     * Logs an invalid action message to log and to the analytics.
     * @param description the description which explains why the message is invalid.
     * @param invalidActionMessage the action message that is invalid.
     */
    fun logInvalidMessage(
        description: String,
        invalidActionMessage: ActionMessage
    ) {
        // The description goes both to the local error log and to analytics as
        // actionMessageInvalid, with the whole message attached.
        logError(
            message =
            description
        )

        logEvent(AnalyticsEvent.create("actionMessageInvalid", description).apply {
            addPayload(ActionMessagePayload.fromActionMessage(invalidActionMessage))
        })
    }
}
