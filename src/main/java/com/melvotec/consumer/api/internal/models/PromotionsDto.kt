package com.melvotec.consumer.api.internal.models

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * An empty list is accepted; only a missing or null key fails parsing.
 */
@JsonClass(generateAdapter = true)
data class PromotionsDto(
    @Json(name = "campaigns")
    val campaigns: List<CampaignDto>,
)
