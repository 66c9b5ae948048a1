/*
 * Error body with an optional message and an optional code, both strings.
 */
package com.melvotec.consumer.api.retrofit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ErrorModelDto(
    @param:Json(name = "message")
    val message: String?,
    @param:Json(name = "code")
    val code: String?,
)
