package com.melvotec.consumer.library.velvalor.dto.order

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * message and status are both required and must not be null.
 */
@JsonClass(generateAdapter = true)
class InfoBannerDto(
    @Json(name = "message") val message: String,
    @Json(name = "status") val status: String
)
