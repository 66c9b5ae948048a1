/*
 * Holds the single required CollectionDto found under the JSON key "collection".
 */
package com.melvotec.consumer.library.collection

import com.melvotec.consumer.api.internal.models.home.CollectionDto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FetchCollectionResponse(
    @Json(name = "collection") val collection: CollectionDto
)
