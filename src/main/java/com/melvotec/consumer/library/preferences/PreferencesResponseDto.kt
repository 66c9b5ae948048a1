/*
 * Wraps the preferences payload under a required top-level "data" key.
 */
package com.melvotec.consumer.library.preferences

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PreferencesResponseDto(
    @Json(name = "data") val data: PreferencesDto,
)
