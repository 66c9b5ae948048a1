/*
 * Holds a self-cancellation reply made of a required code string and a required message string.
 */
package com.melvotec.consumer.library.postorder.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class SelfCancellationResponseDto(
    @Json(name = "code") val code: String,
    @Json(name = "message") val message: String,
)
