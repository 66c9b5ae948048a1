/*
 * Carries a cart delivery address in the snake_case JSON form: only address_id, company_name and
 * street_address_2 may be null or absent, and every other field is a required string.
 */
package com.melvotec.consumer.api.cart.impl.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The nullability of each property here matches the checks hard-coded in
 * CartAddressDtoJsonAdapter, so changing one means changing the other.
 */
@JsonClass(generateAdapter = true)
class CartAddressDto(
    @Json(name = "address_id")
    val id: String?,
    @Json(name = "tag")
    val tag: String,
    @Json(name = "city")
    val city: String,
    @Json(name = "company_name")
    val companyName: String?,
    @Json(name = "country")
    val country: String,
    @Json(name = "first_name")
    val firstName: String,
    @Json(name = "last_name")
    val lastName: String,
    @Json(name = "phone")
    val phone: String,
    @Json(name = "postal_code")
    val postalCode: String,
    @Json(name = "street_address_1")
    val streetAddress1: String,
    @Json(name = "street_address_2")
    val streetAddress2: String?,
    @Json(name = "house_number")
    val houseNumber: String,
    @Json(name = "floor_number")
    val floorNumber: String,
    @Json(name = "name_on_doorbell")
    val nameOnDoorbell: String,
    @Json(name = "building_type")
    val buildingType: String,
    @Json(name = "building_location")
    val buildingLocation: String,
)
