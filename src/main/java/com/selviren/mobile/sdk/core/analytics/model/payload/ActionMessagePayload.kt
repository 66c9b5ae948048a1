/*
 * Turns an ActionMessage into an analytics payload of type actionMessage, flattening its
 * parameters into separate sanitized entries and serializing its source to JSON through
 * ParserUtil.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload

import com.selviren.mobile.sdk.core.action.ActionMessage
import com.selviren.mobile.sdk.core.util.ParserUtil
import com.selviren.mobile.sdk.core.util.sanitize

internal data class ActionMessagePayload(
    private val id: String?,
    private val action: String?,
    private val sender: String?,
    private val receiver: String?,
    private val params: Map<String, String>?,
    private val source: String?
) : AnalyticsPayload {

    override val type = "actionMessage"

    override val data
        get() = mutableMapOf(
            "action" to action,
            "sender" to sender,
            "id" to id,
            "receiver" to receiver,
            "source" to source
        ).apply {
            // Null or empty params become a single params key set to null; otherwise each entry
            // gets a prefix, so {id: 7} becomes param-id holding the sanitized 7, and no params
            // key appears.
            if (params.isNullOrEmpty()) {
                this["params"] = null
            } else {
                params.forEach { (key, value) ->
                    this["param-$key"] = value.sanitize()
                }
            }
        }

    companion object {

        fun fromActionMessage(message: ActionMessage): ActionMessagePayload = ActionMessagePayload(
            message.messageId,
            message.action,
            message.sender,
            message.receiver,
            message.params,
            ParserUtil.toJson(ParserUtil, message.source)
        )
    }
}
