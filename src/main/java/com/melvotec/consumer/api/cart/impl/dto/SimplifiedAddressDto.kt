/*
 * Address payload that maps snake_case JSON keys onto camelCase properties; id, deliveryNotes,
 * buildingType and coordinates are nullable, and every other field is non-null.
 */
package com.melvotec.consumer.api.cart.impl.dto

/**
 * floorNumber is a String and isElevatorAvailable a Boolean, while streetAddress1 is read from the
 * key "street_address" and id from "address_id".
 */
@com.squareup.moshi.JsonClass(generateAdapter = true)
class SimplifiedAddressDto(

  @com.squareup.moshi.Json(name = "address_id")
  val id: String?,

  @com.squareup.moshi.Json(name = "tag")
  val tag: String,

  @com.squareup.moshi.Json(name = "city")
  val city: String,

  @com.squareup.moshi.Json(name = "country")
  val country: String,

  @com.squareup.moshi.Json(name = "postal_code")
  val postalCode: String,

  @com.squareup.moshi.Json(name = "street_address")
  val streetAddress1: String,

  @com.squareup.moshi.Json(name = "delivery_notes")
  val deliveryNotes: String?,

  @com.squareup.moshi.Json(name = "building_type")
  val buildingType: String?,

  @com.squareup.moshi.Json(name = "entrance")
  val entrance: String,

  @com.squareup.moshi.Json(name = "name_on_door")
  val nameOnDoor: String,

  @com.squareup.moshi.Json(name = "floor_number")
  val floorNumber: String,

  @com.squareup.moshi.Json(name = "is_elevator_available")
  val isElevatorAvailable: Boolean,

  @com.squareup.moshi.Json(name = "delivery_coordinates")
  val coordinates: CartCoordinateDto?
)
