/*
 * Holds a header's image list, which must be present, plus an optional discount and optional image
 * decorations parsed from JSON.
 */
package com.melvotec.consumer.library.pdp

import com.melvotec.consumer.api.internal.models.ImageDecorationsDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class HeaderDto(
    @Json(name = "images") val images: List<String>,
    @Json(name = "discount") val discount: DiscountDto?,
    @Json(name = "imageDecorations") val imageDecorations: ImageDecorationsDto?,
)
