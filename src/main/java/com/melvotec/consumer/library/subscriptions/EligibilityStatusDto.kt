package com.melvotec.consumer.library.subscriptions

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * Only eligible is required; a null or missing value fails parsing.
 */
@JsonClass(generateAdapter = true)
class EligibilityStatusDto(
    @Json(name = "eligible")
    val eligible: Boolean,
    @Json(name = "minimumOrderValue")
    val minimumOrderValue: SubscriptionPriceDto?,
    @Json(name = "trialWeeks")
    val trialWeeks: Int?
)
