package com.melvotec.consumer.library.subscriptions

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * All texts are nullable, so a partial or empty content object still parses.
 */
@JsonClass(generateAdapter = true)
class CancellationLandingContentDto(
    @param:Json(name = "title") val title: String?,
    @param:Json(name = "subtitle") val subtitle: String?,
    @param:Json(name = "keepCta") val keepCta: String?,
    @param:Json(name = "continueCta") val continueCta: String?,
)
