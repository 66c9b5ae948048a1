package com.melvotec.consumer.library.customer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request DTO for login
 */
@JsonClass(generateAdapter = true)
class LoginRequestDto(
    @Json(name = "email") val email: String,
    @Json(name = "password") val password: String
)
