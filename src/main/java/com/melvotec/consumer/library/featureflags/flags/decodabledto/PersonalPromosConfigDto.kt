/*
 * Decoded by Moshi as two ConfigDto objects, one under loggedIn and one under guest, and both are
 * required.
 */
package com.melvotec.consumer.library.featureflags.flags.decodabledto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PersonalPromosConfigDto(
    @Json(name = "loggedIn")
    val loggedIn: ConfigDto,
    @Json(name = "guest")
    val guest: ConfigDto,
)
