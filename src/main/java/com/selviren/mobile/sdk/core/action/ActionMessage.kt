/*
 * Immutable record of one action message: routing fields, string parameters and its source.
 */
package com.selviren.mobile.sdk.core.action

internal data class ActionMessage(
    val action: String,
    val messageId: String,
    val receiver: String,
    val sender: String,
    val params: Map<String, String>,
    val source: ActionMessageSource
)
