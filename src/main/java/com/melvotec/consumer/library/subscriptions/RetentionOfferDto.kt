/*
 * Holds a retention offer: a required count of free days, plus an optional end date, original
 * price and offer price, all as strings.
 */
package com.melvotec.consumer.library.subscriptions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RetentionOfferDto(
@Json(name = "freeDays") public val freeDays: Int,
@Json(name = "endDate") public val endDate: String?,
@Json(name = "originalPrice") public val originalPrice: String?,
@Json(name = "offerPrice") public val offerPrice: String?)
