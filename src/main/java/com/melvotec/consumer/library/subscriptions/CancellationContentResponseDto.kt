package com.melvotec.consumer.library.subscriptions

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * content may be null or absent, so callers must handle a response without it.
 */
@JsonClass(generateAdapter = true)
class CancellationContentResponseDto(
    @param:Json(name = "content") val content: CancellationLandingContentDto?,
)
