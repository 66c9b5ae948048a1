/*
 * Address payload whose camelCase properties each map to a snake_case JSON key, such as
 * streetAddress to "street_address". All eight fields are non-null, including comment and
 * isDefault.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateAddressRequestDto(
    @Json(name = "street_address")
    val streetAddress: String,
    @Json(name = "latitude")
    val latitude: Double,
    @Json(name = "longitude")
    val longitude: Double,
    @Json(name = "city")
    val city: String,
    @Json(name = "post_code")
    val postCode: String,
    @Json(name = "country_code")
    val countryCode: String,
    @Json(name = "comment")
    val comment: String,
    @Json(name = "is_default")
    val isDefault: Boolean,
)
