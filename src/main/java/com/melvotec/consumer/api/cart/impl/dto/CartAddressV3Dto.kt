/*
 * Carries a cart address in the camelCase JSON form, with no first name, last name or phone, and
 * with house number through building location optional.
 */
package com.melvotec.consumer.api.cart.impl.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only tag, city, country, postalCode and streetAddress1 are required; the other eight properties
 * accept null.
 */
@JsonClass(generateAdapter = true)
class CartAddressV3Dto(
    @Json(name = "addressId")
    val id: String?,
    @Json(name = "tag")
    val tag: String,
    @Json(name = "city")
    val city: String,
    @Json(name = "companyName")
    val companyName: String?,
    @Json(name = "country")
    val country: String,
    @Json(name = "postalCode")
    val postalCode: String,
    @Json(name = "streetAddress1")
    val streetAddress1: String,
    @Json(name = "streetAddress2")
    val streetAddress2: String?,
    @Json(name = "houseNumber")
    val houseNumber: String?,
    @Json(name = "floorNumber")
    val floorNumber: String?,
    @Json(name = "nameOnDoorbell")
    val nameOnDoorbell: String?,
    @Json(name = "buildingType")
    val buildingType: String?,
    @Json(name = "buildingLocation")
    val buildingLocation: String?,
)
