/*
 * Holds five optional texts tied to cancellation reasons: title, subtitle, keepCta, cancelCta and
 * inputPlaceholder. Any of them may be null or absent from the JSON.
 */
package com.melvotec.consumer.library.subscriptions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CancellationReasonsContentDto(
    @param:Json(name = "title") val title: String?,
    @param:Json(name = "subtitle") val subtitle: String?,
    @param:Json(name = "keepCta") val keepCta: String?,
    @param:Json(name = "cancelCta") val cancelCta: String?,
    @param:Json(name = "inputPlaceholder") val inputPlaceholder: String?,
)
