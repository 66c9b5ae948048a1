/*
 * Describes the JSON body for creating an address: the same snake_case keys as AddressListItemDto
 * minus id and tag, with only the five building and doorbell details nullable.
 */
package com.melvotec.consumer.repository.address.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi's code generation supplies the adapter, so non-null parameters
 * here become required keys.
 */
@JsonClass(generateAdapter = true)
class CreateAddressRequestDto(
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
