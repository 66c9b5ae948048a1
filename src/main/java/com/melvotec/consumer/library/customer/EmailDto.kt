package com.melvotec.consumer.library.customer

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * "address" is required and non-null, so a missing or null value fails to read.
 */
@JsonClass(generateAdapter = true)
class EmailDto(
    @Json(name = "address") val address: String
)
