/*
 * Describes a button with optional text and a required deeplink, read from the JSON keys of the
 * same names.
 */
package com.melvotec.consumer.api.internal.models.home.swimlane

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class ButtonDto(
    @Json(name = "text")
    val text: String?,
    @Json(name = "deeplink")
    val deeplink: String,
)
