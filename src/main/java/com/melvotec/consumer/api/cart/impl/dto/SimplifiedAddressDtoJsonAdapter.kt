/*
 * Converts SimplifiedAddressDto to and from a JSON object with snake_case keys. Four delegate
 * adapters are fetched once from the Moshi instance passed in and reused on every call: a nullable
 * String adapter, a String adapter shared by eight required text fields, a Boolean adapter and a
 * CartCoordinateDto adapter. fromJson reads each key into a local variable and builds the DTO only
 * after the object closes, throwing if a required field is absent. toJson writes all thirteen keys
 * in a fixed order.
 */
package com.melvotec.consumer.api.cart.impl.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [SimplifiedAddressDto].
 */
public class SimplifiedAddressDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SimplifiedAddressDto>() {
  /**
   * Key order matters here. selectName returns a key's position in this list, and fromJson's when
   * branches 0 through 12 depend on it, so inserting a key in the middle shifts every later
   * branch. For example, "entrance" is index 8 and is stored in structure.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address_id", "tag", "city",
      "country", "postal_code", "street_address", "delivery_notes", "building_type", "entrance",
      "name_on_door", "floor_number", "is_elevator_available", "delivery_coordinates")

  /**
   * This nullable adapter handles address_id, delivery_notes and building_type, so a JSON null for
   * any of these stays null instead of throwing.
   */
  private val idAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * The type is declared non-null, but a JSON null still comes back as null. That is why each use
   * in fromJson checks the result with ?: and reports the offending key.
   */
  private val tagAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "tag")

  private val isElevatorAvailableAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isElevatorAvailable")

  /**
   * This adapter handles delivery_coordinates, which stays null when the key is absent.
   */
  private val coordinatesAdapter: JsonAdapter<CartCoordinateDto> =
      moshi.adapter(CartCoordinateDto::class.java, emptySet(), "coordinates")

  /**
   * Keys may arrive in any order. A repeated key overwrites the earlier value, so the last
   * occurrence wins.
   */
  public override fun fromJson(reader: JsonReader): SimplifiedAddressDto {
    var addressId: String? = null
    var addressLabel: String? = null
    var city: String? = null
    var region: String? = null
    var postalCode: String? = null
    var streetAddress1: String? = null
    var additionalInfo: String? = null
    var additionalField1: String? = null
    var structure: String? = null
    var nameOnDoor: String? = null
    var floorNumber: String? = null
    var isElevatorAvailable: Boolean? = null
    var coordinates: CartCoordinateDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName returns -1 without consuming an unknown name. Both the name and its whole
          // value must then be skipped, or the reader would lose its place before the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> addressId = idAdapter.fromJson(reader)
        // A key that is present with a JSON null fails immediately here. A key that is missing is
        // only detected after the loop.
        1 -> addressLabel =
            tagAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag", "tag", reader)
        2 -> city = tagAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
        3 -> region = tagAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country", "country", reader)
        4 -> postalCode = tagAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postalCode", "postal_code",
            reader)
        5 -> streetAddress1 = tagAdapter.fromJson(reader) ?: throw Util.unexpectedNull("streetAddress1",
            "street_address", reader)
        // delivery_notes and building_type accept both null and absence.
        6 -> additionalInfo = idAdapter.fromJson(reader)
        7 -> additionalField1 = idAdapter.fromJson(reader)
        8 -> structure = tagAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entrance", "entrance", reader)
        9 -> nameOnDoor = tagAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nameOnDoor", "name_on_door",
            reader)
        10 -> floorNumber = tagAdapter.fromJson(reader) ?: throw Util.unexpectedNull("floorNumber", "floor_number",
            reader)
        11 -> isElevatorAvailable = isElevatorAvailableAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isElevatorAvailable", "is_elevator_available", reader)
        12 -> coordinates = coordinatesAdapter.fromJson(reader)
      }
    }
    // The required-field checks below run only after the closing brace is consumed. So an object
    // without "city" is read in full and then fails with missingProperty.
    reader.endObject()
    // Absent optional keys pass through as null: address_id, delivery_notes, building_type and
    // delivery_coordinates.
    return SimplifiedAddressDto(
        id = addressId,
        tag = addressLabel ?: throw Util.missingProperty("tag", "tag", reader),
        city = city ?: throw Util.missingProperty("city", "city", reader),
        country = region ?: throw Util.missingProperty("country", "country", reader),
        postalCode = postalCode ?: throw Util.missingProperty("postalCode", "postal_code", reader),
        streetAddress1 = streetAddress1 ?: throw Util.missingProperty("streetAddress1", "street_address", reader),
        deliveryNotes = additionalInfo,
        buildingType = additionalField1,
        entrance = structure ?: throw Util.missingProperty("entrance", "entrance", reader),
        nameOnDoor = nameOnDoor ?: throw Util.missingProperty("nameOnDoor", "name_on_door", reader),
        floorNumber = floorNumber ?: throw Util.missingProperty("floorNumber", "floor_number", reader),
        isElevatorAvailable = isElevatorAvailable ?: throw Util.missingProperty("isElevatorAvailable",
            "is_elevator_available", reader),
        coordinates = coordinates,
    )
  }

  /**
   * A null value is rejected, so callers that need to write null must wrap this adapter with
   * nullSafe(). All keys are written, including the nullable ones. Null fields therefore reach the
   * writer as JSON null, and the writer's serializeNulls setting decides whether they are kept.
   */
  public override fun toJson(writer: JsonWriter, value: SimplifiedAddressDto?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address_id")
    idAdapter.toJson(writer, value.id)
    writer.name("tag")
    tagAdapter.toJson(writer, value.tag)
    writer.name("city")
    tagAdapter.toJson(writer, value.city)
    writer.name("country")
    tagAdapter.toJson(writer, value.country)
    writer.name("postal_code")
    tagAdapter.toJson(writer, value.postalCode)
    writer.name("street_address")
    tagAdapter.toJson(writer, value.streetAddress1)
    writer.name("delivery_notes")
    idAdapter.toJson(writer, value.deliveryNotes)
    writer.name("building_type")
    idAdapter.toJson(writer, value.buildingType)
    writer.name("entrance")
    tagAdapter.toJson(writer, value.entrance)
    writer.name("name_on_door")
    tagAdapter.toJson(writer, value.nameOnDoor)
    writer.name("floor_number")
    tagAdapter.toJson(writer, value.floorNumber)
    writer.name("is_elevator_available")
    isElevatorAvailableAdapter.toJson(writer, value.isElevatorAvailable)
    writer.name("delivery_coordinates")
    coordinatesAdapter.toJson(writer, value.coordinates)
    writer.endObject()
  }

  /**
   * The capacity of 42 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 20
   * for the type name and 1 for ')'.
   */
  public override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("SimplifiedAddressDto").append(')')
  }
}
