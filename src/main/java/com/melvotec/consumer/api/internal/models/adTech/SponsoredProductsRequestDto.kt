/*
 * Holds the eight values of a sponsored-products request for JSON encoding, each under a
 * same-named key; only userId and searchTerm may be null.
 */
package com.melvotec.consumer.api.internal.models.adTech

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class SponsoredProductsRequestDto(
    @Json(name = "userId") val userId: String?,
    @Json(name = "eventId") val eventId: String,
    @Json(name = "client") val client: String,
    @Json(name = "categoryKey") val categoryKey: String,
    @Json(name = "searchTerm") val searchTerm: String?,
    @Json(name = "hubSlug") val hubSlug: String,
    @Json(name = "anonymousId") val anonymousId: String,
    @Json(name = "maxAmount") val maxAmount: Int,
)
