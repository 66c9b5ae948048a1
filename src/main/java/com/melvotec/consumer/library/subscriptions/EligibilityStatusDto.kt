/*
 * Holds a required eligible flag plus optional minimumOrderValue and trialWeeks, which
 * EligibilityStatusDtoJsonAdapter leaves null when their keys are absent.
 */
package com.melvotec.consumer.library.subscriptions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EligibilityStatusDto(
    @Json(name = "eligible")
    val eligible: Boolean,
    @Json(name = "minimumOrderValue")
    val minimumOrderValue: SubscriptionPriceDto?,
    @Json(name = "trialWeeks")
    val trialWeeks: Int?
)
