/*
 * Describes a hero tile with an optional title and background colour and required image and
 * deeplink strings, each read from the JSON key of the same name.
 */
package com.melvotec.consumer.api.internal.models.home.swimlane

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class HeroTileDto(
    @Json(name = "title")
    val title: String?,
    @Json(name = "image")
    val image: String,
    @Json(name = "backgroundColor")
    val backgroundColor: String?,
    @Json(name = "deeplink")
    val deeplink: String,
)
