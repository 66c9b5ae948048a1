/*
 * Holds one delivery address as it is sent and received in JSON, with each property bound to a
 * snake_case key; AddressDtoJsonAdapter converts it in both directions.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi resolves AddressDtoJsonAdapter for this class through the annotation. This is a plain
 * class rather than a data class, so two instances are equal only when they are the same object.
 * Nullable properties may be absent or null in JSON.
 */
@JsonClass(generateAdapter = true)
class AddressDto(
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
  val houseNumber: String?,
  @Json(name = "building_location")
  val buildingLocation: String?,
  @Json(name = "name_on_doorbell")
  val nameOnDoorbell: String?,
  @Json(name = "building_type")
  val buildingType: String?,
  @Json(name = "entrance")
  val entrance: String,
  @Json(name = "floor_number")
  val floorNumber: String?,
  @Json(name = "comment")
  val comment: String,
  @Json(name = "is_elevator_available")
  val isElevatorAvailable: Boolean,
)
