package com.melvotec.consumer.api.cart.impl.dto

/**
 * JSON keys are snake_case; id, deliveryNotes, buildingType and coordinates may be null, and every
 * other field, including isElevatorAvailable, is required.
 */
@app.typeinfo.JsonClass(generateAdapter = true)
internal class SimplifiedAddressDto(

  @app.typeinfo.Json(name = "address_id")
  val id: String?,

  @app.typeinfo.Json(name = "tag")
  val tag: String,

  @app.typeinfo.Json(name = "city")
  val city: String,

  @app.typeinfo.Json(name = "country")
  val country: String,

  @app.typeinfo.Json(name = "postal_code")
  val postalCode: String,

  @app.typeinfo.Json(name = "street_address")
  val streetAddress1: String,

  @app.typeinfo.Json(name = "delivery_notes")
  val deliveryNotes: String?,

  @app.typeinfo.Json(name = "building_type")
  val buildingType: String?,

  @app.typeinfo.Json(name = "entrance")
  val entrance: String,

  @app.typeinfo.Json(name = "name_on_door")
  val nameOnDoor: String,

  @app.typeinfo.Json(name = "floor_number")
  val floorNumber: String,

  @app.typeinfo.Json(name = "is_elevator_available")
  val isElevatorAvailable: Boolean,

  @app.typeinfo.Json(name = "delivery_coordinates")
  val coordinates: CartCoordinateDto?
)
