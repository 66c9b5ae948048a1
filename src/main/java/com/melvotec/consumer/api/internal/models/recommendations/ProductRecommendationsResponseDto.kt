/*
 * Recommendations response with an optional title and an optional product list, read from the JSON
 * keys title and products.
 */
package com.melvotec.consumer.api.internal.models.recommendations

import com.melvotec.consumer.api.internal.models.ProductDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class ProductRecommendationsResponseDto(
    @param:Json(name = "title")
    public val title: String?,
    @param:Json(name = "products")
    public val recommendations: List<ProductDto>?,
)
