/*
 * Holds a subscription's status and its dates as strings, plus optional plan and savings objects.
 * Only status is declared non-null.
 */
package com.melvotec.consumer.library.subscriptions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class SubscriptionDetailsDto(
    @Json(name = "status") val status: String,
    @Json(name = "canceledAt") val canceledAt: String?,
    @Json(name = "expiresAt") val expiresAt: String?,
    @Json(name = "renewsAt") val renewsAt: String?,
    @Json(name = "plan") val plan: PlanDto?,
    @Json(name = "savings") val savings: SavingsDto?
)
