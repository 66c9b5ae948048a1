package com.melvotec.consumer.library.featureflags.flags.decodabledto

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * disabledCountries is required; an empty list is accepted.
 */
@JsonClass(generateAdapter = true)
class DisabledSmsCountriesDto(
    @Json(name = "disabledCountries")
    val disabledCountries: List<String>
)
