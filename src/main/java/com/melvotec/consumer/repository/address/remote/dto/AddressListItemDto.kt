/*
 * Describes one entry of a saved-address list in JSON, with coordinates as doubles and an
 * is_default flag. Keys are snake_case, and only the five building and doorbell details may be
 * null.
 */
package com.melvotec.consumer.repository.address.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Non-null parameters become required keys in AddressListItemDtoJsonAdapter, so a list entry
 * lacking comment or is_default fails to parse.
 */
@JsonClass(generateAdapter = true)
class AddressListItemDto(
    @Json(name = "id") val id: String,
    @Json(name = "tag") val tag: String,
    @Json(name = "street_address") val streetAddress: String,
    @Json(name = "latitude") val latitude: Double,
    @Json(name = "longitude") val longitude: Double,
    @Json(name = "city") val city: String,
    @Json(name = "post_code") val postCode: String,
    @Json(name = "country_code") val countryCode: String,
    @Json(name = "comment") val comment: String,
    @Json(name = "house_number") val houseNumber: String?,
    @Json(name = "floor_number") val floorNumber: String?,
    @Json(name = "name_on_doorbell") val nameOnDoorbell: String?,
    @Json(name = "building_type") val buildingType: String?,
    @Json(name = "building_location") val buildingLocation: String?,
    @Json(name = "is_default") val isDefault: Boolean,
)
