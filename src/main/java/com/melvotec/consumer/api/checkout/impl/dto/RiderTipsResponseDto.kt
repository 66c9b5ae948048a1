/*
 * Top-level response body holding the list of rider tips under riderTips.
 */
package com.melvotec.consumer.api.checkout.impl.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RiderTipsResponseDto(
    @Json(name = "riderTips")
    val riderTips: List<RiderTipDto>,
)
