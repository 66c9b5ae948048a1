/*
 * Holds the required text of a discount, never null once built.
 */
package com.melvotec.consumer.library.pdp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class DiscountDto(
    @Json(name = "text") val text: String,
)
