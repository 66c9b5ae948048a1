package com.melvotec.consumer.library.customer

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * Response DTO for login
 */
@JsonClass(generateAdapter = true)
class LoginResponseDto(
    @Json(name = "code") val code: Int,
    @Json(name = "data") val data: LoginResponseDataDto
)
