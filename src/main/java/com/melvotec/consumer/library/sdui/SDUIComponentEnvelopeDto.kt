/*
 * Carries one component entry: type has no default, while id and content default to null.
 */
package com.melvotec.consumer.library.sdui

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SDUIComponentEnvelopeDto(
    @Json(name = "type") val type: String?,
    @Json(name = "id") val id: String? = null,
    @Json(name = "content") val content: Map<String, Any>? = null,
)
