package com.melvotec.consumer.library.customer

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * Request DTO for login
 */
@JsonClass(generateAdapter = true)
class LoginRequestDto(
    @Json(name = "email") val email: String,
    @Json(name = "password") val password: String
)
