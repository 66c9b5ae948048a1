/*
 * Flag value holding a required string under property_1 and a required integer under property_2.
 */
package com.melvotec.consumer.library.featureflags.flags.decodabledto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DummyDecodableFlagDto(
    @Json(name = "property_1")
    val property1: String,
    @Json(name = "property_2")
    val property2: Int,
)
