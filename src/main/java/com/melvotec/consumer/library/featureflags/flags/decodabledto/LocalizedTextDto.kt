/*
 * Text decoded by Moshi that needs a string under each of the keys de, en and nl. If any of them
 * is missing, decoding fails.
 */
package com.melvotec.consumer.library.featureflags.flags.decodabledto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LocalizedTextDto(
    @Json(name = "de")
    val de: String,
    @Json(name = "en")
    val en: String,
    @Json(name = "nl")
    val nl: String,
)
