/*
 * Describes a products slide read from JSON by Moshi: slug, imageUrl and products must be present
 * and non-null, while button may be absent or null.
 */
package com.melvotec.consumer.api.internal.models.home

import com.melvotec.consumer.api.internal.models.ProductDto
import com.melvotec.consumer.api.internal.models.home.swimlane.ButtonDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class ProductsSlideDto(
    @Json(name = "slug") val slug: String,
    @Json(name = "imageUrl") val imageUrl: String,
    @Json(name = "products") val products: List<ProductDto>,
    @Json(name = "button") val button: ButtonDto?,
)
