/*
 * Top-level badges response that pairs a code string with its data payload; Moshi generates its
 * JSON adapter.
 */
package com.melvotec.consumer.library.customer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BadgesResponseDto(
    @Json(name = "code") val code: String,
    @Json(name = "data") val data: BadgesResponseDataDto
)
