package com.melvotec.consumer.api.cart.impl.dto

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * An error body with a single required string code.
 */
@JsonClass(generateAdapter = true)
class ErrorDto(
    @Json(name = "code") val code: String
)
