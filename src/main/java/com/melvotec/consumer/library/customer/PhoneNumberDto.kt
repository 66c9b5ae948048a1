/*
 * Holds a phone number and its country code, both required non-null strings.
 */
package com.melvotec.consumer.library.customer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PhoneNumberDto(
    @Json(name = "number") val number: String,
    @Json(name = "countryCode") val countryCode: String
)
