/*
 * Tracking entry with three optional strings, name, content and value, any of which may be absent
 * or null.
 */
package com.melvotec.consumer.api.checkout.impl.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TrackingDataDto(
    @Json(name = "name")
    val name: String?,
    @Json(name = "content")
    val content: String?,
    @Json(name = "value")
    val value: String?,
)
