/*
 * Holds the required countryCode and number strings of a phone number.
 */
package com.melvotec.consumer.library.customer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ActionPhoneNumberDto(
    @Json(name = "countryCode")
    val countryCode: String,

    @Json(name = "number")
    val number: String,
)
