package com.melvotec.consumer.library.customer

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * Both names are optional, and a missing key leaves the field null.
 */
@JsonClass(generateAdapter = true)
class NameDto(
    @Json(name = "firstName") val firstName: String?,
    @Json(name = "lastName") val lastName: String?
)
