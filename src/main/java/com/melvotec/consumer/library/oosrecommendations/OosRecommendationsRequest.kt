/*
 * Moshi model with a single required sku string, serialized under the key sku.
 */
package com.melvotec.consumer.library.oosrecommendations

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class OosRecommendationsRequest(
    @Json(name = "sku") val sku: String,
)
