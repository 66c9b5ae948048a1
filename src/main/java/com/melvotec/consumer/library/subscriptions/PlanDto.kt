/*
 * Maps the required JSON key totalPrice onto the Kotlin property price.
 */
package com.melvotec.consumer.library.subscriptions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PlanDto(
    @Json(name = "totalPrice")
    val price: SubscriptionPriceDto
)
