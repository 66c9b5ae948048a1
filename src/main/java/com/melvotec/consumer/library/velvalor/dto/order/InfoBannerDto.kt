/*
 * Banner text for an order, with a required message and a required status string.
 */
package com.melvotec.consumer.library.velvalor.dto.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class InfoBannerDto(
    @Json(name = "message") val message: String,
    @Json(name = "status") val status: String
)
