/*
 * Wraps a single URL as an analytics payload of type "url", keyed under "url".
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.general

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

internal data class URLPayload(val url: String) : AnalyticsPayload {

    override fun toMap(): Map<String, String> {
        return mapOf("url" to url)
    }

    override fun getType() = "url"
}
