/*
 * Holds a campaign's values. All four are optional, and fixedAmount is a nested
 * SubscriptionPriceDto.
 */
package com.melvotec.consumer.library.subscriptions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class SubscriptionCampaignValues(
    @Json(name = "percentage") val percentage: String?,
    @Json(name = "trialDays") val trialDays: String?,
    @Json(name = "extraDays") val extraDays: String?,
    @Json(name = "fixedAmount") val fixedAmount: SubscriptionPriceDto?
)
