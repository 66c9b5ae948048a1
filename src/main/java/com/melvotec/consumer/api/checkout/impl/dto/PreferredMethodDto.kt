/*
 * Preferred payment method with a brand, an enforceSave flag and a type, all three required and
 * non-null.
 */
package com.melvotec.consumer.api.checkout.impl.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class PreferredMethodDto(
    @Json(name = "brand")
    val brand: String,
    @Json(name = "enforceSave")
    val enforceSave: Boolean,
    @Json(name = "type")
    val type: String
)
