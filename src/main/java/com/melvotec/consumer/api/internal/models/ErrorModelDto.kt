/*
 * Holds an optional error message and an optional error code, both read as plain JSON strings.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ErrorModelDto(
    @Json(name = "message")
    val message: String?,
    @Json(name = "code")
    val code: String?
)
