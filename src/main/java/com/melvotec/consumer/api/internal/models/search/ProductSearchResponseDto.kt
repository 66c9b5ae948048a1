/*
 * Parsed search reply: a required query id and an optional list of products.
 */
package com.melvotec.consumer.api.internal.models.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An absent query_id fails parsing; an absent products key yields null.
 */
@JsonClass(generateAdapter = true)
internal data class ProductSearchResponseDto(
    @Json(name = "query_id") val queryId: String,
    @Json(name = "products") val searchProducts: List<SearchProductDto>?,
)
