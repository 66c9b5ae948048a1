/*
 * Single request item that identifies a product by its required sku string.
 */
package com.melvotec.consumer.api.internal.models.recommendations

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class RecommendationsRequestItemDto(
    @param:Json(name = "sku")
    public val sku: String,
)
