/*
 * Holds an error as a required code string read from the JSON key code.
 */
package com.melvotec.consumer.api.cart.impl.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ErrorDto(
    @Json(name = "code") val code: String
)
