/*
 * Wraps the optional content object of a cancellation content response.
 */
package com.melvotec.consumer.library.subscriptions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CancellationContentResponseDto(
    @param:Json(name = "content") val content: CancellationLandingContentDto?,
)
