package com.melvotec.consumer.library.velvalor.dto

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * Both keys are required; number is kept as a string, not parsed.
 */
@JsonClass(generateAdapter = true)
class OrderEntryPointOrderDto(
    @Json(name = "id")
    val id: String,
    @Json(name = "number")
    val number: String
)
