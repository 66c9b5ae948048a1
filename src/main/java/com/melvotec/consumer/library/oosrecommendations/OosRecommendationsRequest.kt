package com.melvotec.consumer.library.oosrecommendations

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * Body with a single required sku, written as {"sku": "..."}.
 */
@JsonClass(generateAdapter = true)
internal class OosRecommendationsRequest(
    @Json(name = "sku") val sku: String,
)
