/*
 * Splash settings: a required type string and an optional backgroundColor, which stays null when
 * the key is absent.
 */
package com.melvotec.consumer.library.featureflags.flags.decodabledto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SplashAnimationConfigDto(
    @Json(name = "type")
    val type: String,
    @Json(name = "backgroundColor")
    val backgroundColor: String? = null,
)
