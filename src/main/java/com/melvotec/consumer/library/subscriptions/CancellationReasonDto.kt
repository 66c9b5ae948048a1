/*
 * Holds one cancellation reason: a required id and label, plus a requiresInput flag that may be
 * null or absent.
 */
package com.melvotec.consumer.library.subscriptions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CancellationReasonDto(
    @param:Json(name = "id") val id: String,
    @param:Json(name = "label") val label: String,
    @param:Json(name = "requiresInput") val requiresInput: Boolean?,
)
