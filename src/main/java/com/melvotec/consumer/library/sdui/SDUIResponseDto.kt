/*
 * Models a screen response: version and screen id strings, optional metadata defaulting to null,
 * and a components list that must be supplied.
 */
package com.melvotec.consumer.library.sdui

import app.json.adapter.DtoList
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SDUIResponseDto(
    @Json(name = "schema_version") val schemaVersion: String?,
    @Json(name = "screen_id") val screenId: String?,
    @Json(name = "metadata") val metadata: Map<String, String>? = null,
    @Json(name = "components") val components: DtoList<SDUIComponentEnvelopeDto>,
)
