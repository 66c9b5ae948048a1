package com.melvotec.consumer.api.internal.models.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * promotions may be absent or null, and then decodes to null.
 */
@JsonClass(generateAdapter = true)
internal class PromotionSectionDto(
    @Json(name = "promotions") val promotions: List<PromotionDto>?,
)
