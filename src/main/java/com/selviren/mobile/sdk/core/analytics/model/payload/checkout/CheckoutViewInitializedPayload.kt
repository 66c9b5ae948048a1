/*
 * Emits a "checkout" event with the resource endpoint's name and the view instance id, and adds a
 * "returnUrl" key with no field behind it.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.checkout

import com.selviren.mobile.sdk.api.KlarnaResourceEndpoint
import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

internal data class CheckoutViewInitializedPayload(
    val resourceEndpoint: KlarnaResourceEndpoint,
    val viewInstanceID: String?
) : AnalyticsPayload {

    override fun getEventName() = "checkout"

    /**
     * Because "returnUrl" is a fixed null entry, the key is present in every map this returns,
     * next to the other two keys.
     */
    override fun toProperties() = mapOf(
        "returnUrl" to null,
        "resourceEndpoint" to resourceEndpoint.name,
        "instanceId" to viewInstanceID
    )

    // The return URL is always reported as null
    override fun toString() =
        "CheckoutViewInitializedPayload(returnURL=null, resourceEndpoint=$resourceEndpoint, viewInstanceID=$viewInstanceID)"
}
