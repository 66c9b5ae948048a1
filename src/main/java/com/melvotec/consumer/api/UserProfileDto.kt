/*
 * User profile read from camelCase JSON keys; each field is nullable, so absent or null keys yield
 * null.
 */
package com.melvotec.consumer.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserProfileDto(
    @Json(name = "firstName") val firstName: String?,
    @Json(name = "lastName") val lastName: String?,
    @Json(name = "email") val email: String?,
    @Json(name = "phone") val phone: String?
)
