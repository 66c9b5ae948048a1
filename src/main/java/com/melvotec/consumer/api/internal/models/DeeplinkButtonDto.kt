/*
 * Holds a button's title and deeplink strings, both read from required JSON keys.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class DeeplinkButtonDto(
    @Json(name = "title") val title: String,
    @Json(name = "deeplink") val deeplink: String
)
