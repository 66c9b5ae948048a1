/*
 * Holds one page section, where any of summary, product info list or swimlane may be absent; the
 * swimlane property reads the enhancedSwimlane key.
 */
package com.melvotec.consumer.library.pdp

import com.melvotec.consumer.api.internal.models.home.swimlane.EnhancedSwimlaneDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class PdpSectionDto(
    @Json(name = "summary") val summary: SummaryDto?,
    @Json(name = "productInfo") val productInfo: List<ProductInfoDto>?,
    @Json(name = "enhancedSwimlane") val swimlane: EnhancedSwimlaneDto?,
)
