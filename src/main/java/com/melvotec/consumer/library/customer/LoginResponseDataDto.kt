package com.melvotec.consumer.library.customer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data wrapper in the login response
 */
@JsonClass(generateAdapter = true)
class LoginResponseDataDto(
    @Json(name = "token") val token: String
)
