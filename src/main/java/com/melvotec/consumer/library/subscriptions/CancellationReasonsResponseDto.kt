package com.melvotec.consumer.library.subscriptions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Cancellation reasons API response.
 */
@JsonClass(generateAdapter = true)
class CancellationReasonsResponseDto(
    @Json(name = "reasons")
    val reasons: List<CancellationReasonDto>,
    @Json(name = "content")
    val content: CancellationReasonsContentDto?
)
