/*
 * Holds a title and its list of search label strings, with the JSON key search_labels mapped to
 * labels.
 */
package com.melvotec.consumer.api.internal.models.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class ProductSearchLabelsDto(
    @Json(name = "title") val title: String,
    @Json(name = "search_labels") val labels: List<String>,
)
