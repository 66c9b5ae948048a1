/*
 * Emits a "checkout" event whose only property is the view instance id, stored under the key
 * "instanceId".
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.checkout

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

internal data class CheckoutViewAttachedPayload(val viewInstanceID: String?) : AnalyticsPayload {

    override fun getEventName() = "checkout"

    /**
     * A null id stays in the map as a null value instead of being left out.
     */
    override fun toProperties() = mapOf(
        "instanceId" to viewInstanceID
    )
}
