package com.melvotec.consumer.library.subscriptions

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * Only type is required. The JSON key "value" becomes the property values.
 */
@JsonClass(generateAdapter = true)
internal class SubscriptionCampaignDto(
    @Json(name = "id") val id: String?,
    @Json(name = "type") val type: String,
    @Json(name = "expiresAt") val expiresAt: String?,
    @Json(name = "campaignTerms") val campaignTerms: String?,
    @Json(name = "campaignTitle") val campaignTitle: String?,
    @Json(name = "value") val values: SubscriptionCampaignValues?
)
