/*
 * Holds the required list of RiderTipDto read from the JSON key "riderTips".
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class RiderTipsResponseDto(
    @Json(name = "riderTips") val riderTips: List<RiderTipDto>,
)
