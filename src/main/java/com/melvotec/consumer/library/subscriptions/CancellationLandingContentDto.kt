/*
 * Holds four optional texts from a cancellation content object: title, subtitle, keepCta and
 * continueCta. Any of them may be null or absent.
 */
package com.melvotec.consumer.library.subscriptions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CancellationLandingContentDto(
    @param:Json(name = "title") val title: String?,
    @param:Json(name = "subtitle") val subtitle: String?,
    @param:Json(name = "keepCta") val keepCta: String?,
    @param:Json(name = "continueCta") val continueCta: String?,
)
