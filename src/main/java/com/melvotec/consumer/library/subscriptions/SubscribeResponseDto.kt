/*
 * Holds the single required string returned under the JSON key "3ds", exposed as threeDS.
 */
package com.melvotec.consumer.library.subscriptions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SubscribeResponseDto(
@Json(name = "3ds") public val threeDS: String)
