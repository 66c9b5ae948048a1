/*
 * Holds the required disabledCountries list of country strings read from a feature flag's JSON.
 */
package com.melvotec.consumer.library.featureflags.flags.decodabledto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DisabledSmsCountriesDto(
    @Json(name = "disabledCountries")
    val disabledCountries: List<String>
)
