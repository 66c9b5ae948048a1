package com.melvotec.consumer.library.customer

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * Data wrapper in the login response
 */
@JsonClass(generateAdapter = true)
class LoginResponseDataDto(
    @Json(name = "token") val token: String
)
