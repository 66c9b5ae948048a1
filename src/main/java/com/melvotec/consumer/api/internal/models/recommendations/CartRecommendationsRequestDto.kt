/*
 * Request body carrying one required list of items under the JSON key products.
 */
package com.melvotec.consumer.api.internal.models.recommendations

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class CartRecommendationsRequestDto(
    @param:Json(name = "products")
    public val products: List<RecommendationsRequestItemDto>,
)
