/*
 * Wraps the list of campaigns sent in one JSON object under "campaigns".
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionsDto(
    @Json(name = "campaigns")
    val campaigns: List<CampaignDto>,
)
