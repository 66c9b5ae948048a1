/*
 * Carries a subscription purchase request: the plan, payment SDK data, country, billing address,
 * an optional discount and whether the purchase is a trial.
 */
package com.melvotec.consumer.library.subscriptions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Two properties use JSON keys that differ from their names: campaignId maps to "discountId" and
 * isFreeTrial to "isTrial".
 */
@JsonClass(generateAdapter = true)
data class SubscribeRequest(
    @Json(name = "planId") val planId: String,
    @Json(name = "pspSdkData") val pspSdkData: String,
    @Json(name = "country") val country: String,
    @Json(name = "billingAddress") val billingAddress: SubscriptionAddressDto,
    @Json(name = "discountId") val campaignId: String?,

    @Json(name = "isTrial") val isFreeTrial: Boolean,
)
