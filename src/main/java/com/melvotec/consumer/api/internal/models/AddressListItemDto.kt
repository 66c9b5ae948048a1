/*
 * Holds one saved address as Moshi reads it from JSON: nine non-null fields, each bound to a
 * snake_case key by @Json, so an absent or null key fails parsing in its adapter.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class AddressListItemDto(
    @Json(name = "id") val id: String,
    @Json(name = "street_address") val streetAddress: String,
    @Json(name = "latitude") val latitude: Double,
    @Json(name = "longitude") val longitude: Double,
    @Json(name = "city") val city: String,
    @Json(name = "post_code") val postCode: String,
    @Json(name = "country_code") val countryCode: String,
    @Json(name = "comment") val comment: String,
    @Json(name = "is_default") val isDefault: Boolean
)
