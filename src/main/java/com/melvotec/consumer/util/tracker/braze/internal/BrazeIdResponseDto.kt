/*
 * Carries the single required braze_id string read from a JSON response.
 */
package com.melvotec.consumer.util.tracker.braze.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BrazeIdResponseDto(
    @Json(name = "braze_id")
    val brazeId: String,
)
