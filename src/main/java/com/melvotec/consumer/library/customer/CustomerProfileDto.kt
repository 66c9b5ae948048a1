package com.melvotec.consumer.library.customer

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * Wraps the DataDto found under "data", which is required and non-null.
 */
@JsonClass(generateAdapter = true)
class CustomerProfileDto(
    @Json(name = "data") val data: DataDto
)
