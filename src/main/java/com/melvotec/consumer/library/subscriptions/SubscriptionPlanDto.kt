/*
 * Describes one subscription plan: id, nameSlug, totalPrice and monthlyPrice are non-null, while
 * the two flags, the original prices, campaign and trialWeeks may be null.
 */
package com.melvotec.consumer.library.subscriptions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The campaign property is read from and written to the JSON key discount.
 */
@JsonClass(generateAdapter = true)
internal class SubscriptionPlanDto(
    @Json(name = "id") val id: String,
    @Json(name = "isDefault") val isDefault: Boolean?,
    @Json(name = "isMostPopular") val isMostPopular: Boolean?,
    @Json(name = "nameSlug") val nameSlug: String,
    @Json(name = "totalPrice") val totalPrice: SubscriptionPriceDto,
    @Json(name = "monthlyPrice") val monthlyPrice: SubscriptionPriceDto,
    @Json(name = "originalMonthlyPrice") val originalMonthlyPrice: SubscriptionPriceDto?,
    @Json(name = "originalPrice") val originalPrice: SubscriptionPriceDto?,
    @Json(name = "discount") val campaign: SubscriptionCampaignDto?,
    @Json(name = "trialWeeks") val trialWeeks: Int?,
)
