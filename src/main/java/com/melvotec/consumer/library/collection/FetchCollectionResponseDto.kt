package com.melvotec.consumer.library.collection

import com.melvotec.consumer.api.internal.models.home.CollectionDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Response DTO for fetching an individual collection
 */
@JsonClass(generateAdapter = true)
class FetchCollectionResponseDto(
    @Json(name = "collection")
    val collection: CollectionDto,

    @Json(name = "emptyState")
    val emptyState: EmptyCollectionStateDto?,
)
