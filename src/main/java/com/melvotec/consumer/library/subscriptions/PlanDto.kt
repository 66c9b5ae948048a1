package com.melvotec.consumer.library.subscriptions

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * The Kotlin property price maps to the JSON key "totalPrice".
 */
@JsonClass(generateAdapter = true)
class PlanDto(
    @Json(name = "totalPrice")
    val price: SubscriptionPriceDto
)
