/*
 * Wraps a JSON object's required, non-null "collections" array as a list.
 */
package com.melvotec.consumer.api.internal.models.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class CollectionListDto(
    @Json(name = "collections") val collections: List<CollectionDto>,
)
