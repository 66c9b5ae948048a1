package com.melvotec.consumer.library.subscriptions

import app.typeinfo.Json
import app.typeinfo.JsonClass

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
