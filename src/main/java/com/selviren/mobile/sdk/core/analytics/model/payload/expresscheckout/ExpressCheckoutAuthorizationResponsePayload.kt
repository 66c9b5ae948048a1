/*
 * Reports an express checkout authorization response as an analytics event, turning its three
 * flags into text and passing its tokens, address and references through emptyToNull.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.expresscheckout

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload
import com.selviren.mobile.sdk.core.util.emptyToNull

/**
 * This is a plain class, not a data class, so it gets no generated equals, hashCode or toString.
 */
internal class ExpressCheckoutAuthorizationResponsePayload(
    val approved: Boolean?,
    val showForm: Boolean?,
    val finalizeRequired: Boolean?,
    val authorizationToken: String?,
    val clientToken: String?,
    val sessionId: String?,
    val collectedShippingAddress: String?,
    val merchantReference1: String?,
    val merchantReference2: String?
) : AnalyticsPayload {

    override fun getEventName() = "expressCheckoutAuthorizationResponse"

    /**
     * A null flag becomes the text "null", and sessionId is the only string passed through
     * unchanged.
     */
    override fun toProperties() = mapOf(
        "approved" to approved.toString(),
        "showForm" to showForm.toString(),
        "finalizeRequired" to finalizeRequired.toString(),
        "authorizationToken" to authorizationToken.emptyToNull(),
        "clientToken" to clientToken.emptyToNull(),
        "sessionId" to sessionId,
        "collectedShippingAddress" to collectedShippingAddress.emptyToNull(),
        "merchantReference1" to merchantReference1.emptyToNull(),
        "merchantReference2" to merchantReference2.emptyToNull()
    )
}
