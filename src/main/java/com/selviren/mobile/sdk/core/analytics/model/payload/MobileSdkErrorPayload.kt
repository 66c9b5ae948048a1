/*
 * Reports an SDK error as an analytics event with its name, message, fatal flag and session id.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload

internal class MobileSdkErrorPayload(
    val fatal: Boolean?,
    val name: String?,
    val message: String?,
    val sessionId: String?
) : AnalyticsPayload {

    override fun getEventName() = "MobileSdkError"

    /**
     * A null fatal flag becomes the text "null" rather than a null value, while the other three
     * fields stay nullable.
     */
    override fun toProperties() = mapOf(
        "name" to name,
        "message" to message,
        "isFatal" to fatal.toString(),
        "sessionId" to sessionId
    )

    companion object
}
