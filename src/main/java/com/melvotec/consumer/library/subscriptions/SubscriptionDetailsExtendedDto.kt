package com.melvotec.consumer.library.subscriptions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Extended subscription details.
 */
@JsonClass(generateAdapter = true)
internal class SubscriptionDetailsExtendedDto(
    @Json(name = "status") val status: String,
    @Json(name = "plan") val plan: SubscriptionPlanInfoDto?,

    @Json(name = "memberSince") val memberSince: String?,
    @Json(name = "renewalDate") val renewalDate: String?,
    @Json(name = "expiryDate") val expiresAt: String?,
    @Json(name = "canceledAt") val canceledAt: String?,

    @Json(name = "totalSavings") val totalSavings: SubscriptionPriceDto?,
    @Json(name = "benefits") val benefits: List<BenefitDto>?,

    @Json(name = "banner") val banner: BannerDto?,
    @Json(name = "content") val content: SubscriptionDetailsContentDto?,
)
