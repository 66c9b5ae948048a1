/*
 * A subscription card from JSON. layoutTrackingId is required, while startingPrice may be null or
 * absent.
 */
package com.melvotec.consumer.api.internal.models.home

import com.melvotec.consumer.api.internal.models.PriceDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class SubscriptionCardDto(
    @Json(name = "layoutTrackingId") val layoutTrackingId: String,
    @Json(name = "startingPrice") val startingPrice: PriceDto?,
)
