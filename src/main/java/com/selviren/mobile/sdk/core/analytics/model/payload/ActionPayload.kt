/*
 * Analytics payload of type action that reports one name, which may be null.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload

internal data class ActionPayload(
    private val name: String?
) : AnalyticsPayload {

    override val type = "action"
    override val data: Map<String, String?>
        get() = mapOf(
            "name" to name
        )
}
