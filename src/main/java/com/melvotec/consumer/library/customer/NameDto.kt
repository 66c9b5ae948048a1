/*
 * Holds an optional first and last name; either may be absent or null.
 */
package com.melvotec.consumer.library.customer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NameDto(
    @Json(name = "firstName") val firstName: String?,
    @Json(name = "lastName") val lastName: String?
)
