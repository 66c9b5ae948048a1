/*
 * Header image decoded by Moshi, holding one required string under the JSON key android.
 */
package com.melvotec.consumer.library.featureflags.flags.decodabledto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class HeaderImageDto(
    @Json(name = "android")
    val android: String,
)
