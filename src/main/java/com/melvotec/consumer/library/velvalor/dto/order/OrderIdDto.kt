package com.melvotec.consumer.library.velvalor.dto.order

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * "id" is required and must be a non-null string.
 */
@JsonClass(generateAdapter = true)
class OrderIdDto(
    @Json(name = "id") val id: String
)
