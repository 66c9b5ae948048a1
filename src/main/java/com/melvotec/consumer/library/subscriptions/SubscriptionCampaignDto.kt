/*
 * Holds one campaign read from JSON. Only type is non-null. The JSON key "value" fills the values
 * property.
 */
package com.melvotec.consumer.library.subscriptions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class SubscriptionCampaignDto(
    @Json(name = "id") val id: String?,
    @Json(name = "type") val type: String,
    @Json(name = "expiresAt") val expiresAt: String?,
    @Json(name = "campaignTerms") val campaignTerms: String?,
    @Json(name = "campaignTitle") val campaignTitle: String?,
    @Json(name = "value") val values: SubscriptionCampaignValues?
)
