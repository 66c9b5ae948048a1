/*
 * Holds the eligibility answer for a retention offer, with the offer terms and the display text
 * each optional.
 */
package com.melvotec.consumer.library.subscriptions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RetentionOfferResponseDto(
@Json(name = "eligible") public val eligible: Boolean,
@Json(name = "offer") public val offer: RetentionOfferDto?,
@Json(name = "content") public val content: RetentionOfferContentDto?)
