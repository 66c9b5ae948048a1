/*
 * Summarises a plan with an optional name, nameSlug and price; any of them may be null or absent.
 */
package com.melvotec.consumer.library.subscriptions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class SubscriptionPlanInfoDto(
    @Json(name = "name") val name: String?,
    @Json(name = "nameSlug") val nameSlug: String?,
    @Json(name = "price") val price: SubscriptionPriceDto?,
)
