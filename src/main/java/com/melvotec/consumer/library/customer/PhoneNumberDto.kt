package com.melvotec.consumer.library.customer

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * Both the number and the country code are required, non-null strings.
 */
@JsonClass(generateAdapter = true)
class PhoneNumberDto(
    @Json(name = "number") val number: String,
    @Json(name = "countryCode") val countryCode: String
)
