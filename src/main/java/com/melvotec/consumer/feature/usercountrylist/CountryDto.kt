/*
 * Holds one country entry read from JSON: a localized name, a dialing code and a country code,
 * each a required string.
 */
package com.melvotec.consumer.feature.usercountrylist

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountryDto(
    @Json(name = "localized_name")
    val name: String,
    @Json(name = "dialing_code")
    val dialingCode: String,
    @Json(name = "country_code")
    val countryCode: String
)
