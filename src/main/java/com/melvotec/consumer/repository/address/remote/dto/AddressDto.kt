/*
 * Describes one address in JSON, mapping snake_case keys such as address_id and street_address_1
 * onto Kotlin properties. The non-null types decide which keys AddressDtoJsonAdapter requires.
 */
package com.melvotec.consumer.repository.address.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The id, company name, second street line and the five doorbell and building details may be null.
 * Tag, city, country, first and last name, phone, postal code and first street line may not.
 */
@JsonClass(generateAdapter = true)
class AddressDto(
    @Json(name = "address_id") val id: String?,
    @Json(name = "tag") val tag: String,
    @Json(name = "city") val city: String,
    @Json(name = "company_name") val companyName: String?,
    @Json(name = "country") val country: String,
    @Json(name = "first_name") val firstName: String,
    @Json(name = "last_name") val lastName: String,
    @Json(name = "phone") val phone: String,
    @Json(name = "postal_code") val postalCode: String,
    @Json(name = "street_address_1") val streetAddress1: String,
    @Json(name = "street_address_2") val streetAddress2: String?,
    @Json(name = "house_number") val houseNumber: String?,
    @Json(name = "floor_number") val floorNumber: String?,
    @Json(name = "name_on_doorbell") val nameOnDoorbell: String?,
    @Json(name = "building_type") val buildingType: String?,
    @Json(name = "building_location") val buildingLocation: String?,
)
