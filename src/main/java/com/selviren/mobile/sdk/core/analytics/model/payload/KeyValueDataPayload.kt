/*
 * Generic key-value analytics payload; the value goes through sanitize before it is reported,
 * while the key is sent unchanged.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload

import com.selviren.mobile.sdk.core.util.sanitize

internal data class KeyValueDataPayload(
    val key: String,
    val value: String?
) : AnalyticsPayload {

    override val type = "keyValueData"

    override val data: Map<String, String?>
        get() = mapOf(
            "key" to key,
            "value" to value.sanitize()
        )
}
