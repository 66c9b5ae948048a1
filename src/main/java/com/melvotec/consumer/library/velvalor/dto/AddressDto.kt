/*
 * Holds one saved address as Moshi reads it from snake_case JSON keys: street and city text,
 * coordinates, building and access details, and flags for the elevator and the default address.
 * AddressDtoJsonAdapter reads and writes it.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property except orderId is non-null, so the adapter rejects JSON where any of the other
 * seventeen keys is missing or null.
 */
@JsonClass(generateAdapter = true)
internal class AddressDto(
    @Json(name = "id")
    val id: String,
    @Json(name = "tag")
    val tag: String,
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
    @Json(name = "house_number")
    val houseNumber: String,
    @Json(name = "building_location")
    val buildingLocation: String,
    @Json(name = "building_type")
    val buildingType: String,
    @Json(name = "name_on_doorbell")
    val nameOnDoorbell: String,
    @Json(name = "entrance")
    val entrance: String,
    @Json(name = "floor_number")
    val floorNumber: String,
    @Json(name = "comment")
    val comment: String,
    @Json(name = "is_elevator_available")
    val isElevatorAvailable: Boolean,
    @Json(name = "is_default")
    val isDefault: Boolean,
    @Json(name = "order_id")
    val orderId: String?
)
