/*
 * Holds one deserialized delivery option with a required title and state and an optional subtitle.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Deprecated("Deprecated")
@JsonClass(generateAdapter = true)
data class CheckoutDeliveryOptionDtoV2(
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: String?,
    @Json(name = "state") val state: String
)
