/*
 * Declares the hub lookup response and maps each snake_case JSON key to a property. Its non-null
 * types mark the keys its adapter requires, while resolved_address and delivery_tier_id may be
 * null.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class HubResponseDto(
    @Json(name = "slug") val slug: String,
    @Json(name = "details") val hubDetail: HubDetailDto,
    @Json(name = "country") val countryCode: String,
    @Json(name = "coordinates") val coordinate: CoordinateDto,
    @Json(name = "resolved_address") val resolvedAddress: String?,
    @Json(name = "delivers_to_requested_location") val deliversToRequestedLocation: Boolean,
    @Json(name = "delivery_tier_id") val deliveryTierId: String?
)
