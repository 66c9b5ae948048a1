/*
 * Reports a single outcome string as the "result" analytics event.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload

internal data class ResultPayload(val result: String) : AnalyticsPayload {

    override fun getEventName() = "result"

    override fun toProperties() = mapOf("result" to result)

    companion object {
        // Maps true to "success" and false to "failure"; no other result text comes from here.
        fun fromSuccess(success: Boolean) = ResultPayload(if (success) "success" else "failure")
    }

}
