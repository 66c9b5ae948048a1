package com.melvotec.consumer.library.collection

import com.melvotec.consumer.api.internal.models.home.CollectionDto
import app.typeinfo.Json
import app.typeinfo.JsonClass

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
