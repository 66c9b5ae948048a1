/*
 * Converts between JSON objects and AddressDto. fromJson walks the object's keys once and matches
 * each against the options table by index. It stores each value in a nullable local variable, and
 * only after the object closes does it check that every required field was seen and build the DTO.
 * toJson writes all nineteen keys in a fixed order. The three delegate adapters are taken from the
 * Moshi instance once, at construction, and reused on every call.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] generated for [AddressDto].
 */
@OptIn(ExperimentalStdlibApi::class)
class AddressDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AddressDto>() {
  /**
   * This is the key table for selectName, and each name's position is its branch number in
   * fromJson. Inserting, removing or reordering a name here must be matched there, or values land
   * in the wrong field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "address_id", "tag", "city", "company_name", "country", "first_name", "last_name", "phone",
    "postal_code", "street_address_1", "street_address_2", "house_number", "building_location",
    "name_on_doorbell", "building_type", "entrance", "floor_number", "comment",
    "is_elevator_available")

  /**
   * Serves all eight optional string fields and passes JSON null through as Kotlin null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * Serves the ten required string fields; the callers, not this adapter, turn a null result into
   * an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "tag")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isElevatorAvailable")

  /**
   * Capacity 32 is the exact length of the result: 21 characters of prefix, 10 for AddressDto and
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("AddressDto").append(')') }

  override fun fromJson(reader: JsonReader): AddressDto {
    // Every field starts as null so that, after the loop, null means the key never appeared; this
    // is how missing required keys are detected.
    var id: String? = null
    var tag: String? = null
    var city: String? = null
    var companyName: String? = null
    var country: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var phone: String? = null
    var postalCode: String? = null
    var streetAddress1: String? = null
    var streetAddress2: String? = null
    var houseNumber: String? = null
    var buildingLocation: String? = null
    var nameOnDoorbell: String? = null
    var buildingType: String? = null
    var entrance: String? = null
    var floorNumber: String? = null
    var comment: String? = null
    var isElevatorAvailable: Boolean? = null
    reader.beginObject()
    // Key order in the JSON does not matter, and a key that appears twice overwrites its earlier
    // value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        // An explicit null for a required key fails here at once, naming both the Kotlin property
        // and the JSON key. For example, {"tag": null} fails here, while a missing tag fails only
        // after the loop.
        1 -> tag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag", "tag",
            reader)
        2 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city",
            reader)
        3 -> companyName = nullableStringAdapter.fromJson(reader)
        4 -> country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country",
            "country", reader)
        5 -> firstName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("firstName", "first_name", reader)
        6 -> lastName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("lastName", "last_name", reader)
        7 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone",
            reader)
        8 -> postalCode = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("postalCode", "postal_code", reader)
        9 -> streetAddress1 = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("streetAddress1", "street_address_1", reader)
        10 -> streetAddress2 = nullableStringAdapter.fromJson(reader)
        11 -> houseNumber = nullableStringAdapter.fromJson(reader)
        12 -> buildingLocation = nullableStringAdapter.fromJson(reader)
        13 -> nameOnDoorbell = nullableStringAdapter.fromJson(reader)
        14 -> buildingType = nullableStringAdapter.fromJson(reader)
        15 -> entrance = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("entrance", "entrance", reader)
        16 -> floorNumber = nullableStringAdapter.fromJson(reader)
        17 -> comment = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("comment", "comment", reader)
        18 -> isElevatorAvailable = booleanAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("isElevatorAvailable", "is_elevator_available",
                        reader)
        -1 -> {
          // An unknown key (selectName returned -1) needs both its name and its value consumed, or
          // the next hasNext or selectName would start in the middle of that entry.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required field still null here was never sent, and missingProperty fails on the first such
    // field in argument order (tag before city, and so on). Optional fields simply stay null when
    // absent.
    return AddressDto(
        id = id,
        tag = tag ?: throw Util.missingProperty("tag", "tag", reader),
        city = city ?: throw Util.missingProperty("city", "city", reader),
        companyName = companyName,
        country = country ?: throw Util.missingProperty("country", "country", reader),
        firstName = firstName ?: throw Util.missingProperty("firstName", "first_name", reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "last_name", reader),
        phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
        postalCode = postalCode ?: throw Util.missingProperty("postalCode", "postal_code",
            reader),
        streetAddress1 = streetAddress1 ?:
            throw Util.missingProperty("streetAddress1", "street_address_1", reader),
        streetAddress2 = streetAddress2,
        houseNumber = houseNumber,
        buildingLocation = buildingLocation,
        nameOnDoorbell = nameOnDoorbell,
        buildingType = buildingType,
        entrance = entrance ?: throw Util.missingProperty("entrance", "entrance", reader),
        floorNumber = floorNumber,
        comment = comment ?: throw Util.missingProperty("comment", "comment", reader),
        isElevatorAvailable = isElevatorAvailable ?:
            throw Util.missingProperty("isElevatorAvailable", "is_elevator_available", reader),
    )
  }

  /**
   * Writes every property, including nulls for the optional ones; whether those null entries show
   * up depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: AddressDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output order is fixed here and does not depend on options, so address_id always comes first
    // and is_elevator_available last.
    writer.beginObject()
    writer.name("address_id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("tag")
    stringAdapter.toJson(writer, value_.tag)
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("company_name")
    nullableStringAdapter.toJson(writer, value_.companyName)
    writer.name("country")
    stringAdapter.toJson(writer, value_.country)
    writer.name("first_name")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("last_name")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.name("postal_code")
    stringAdapter.toJson(writer, value_.postalCode)
    writer.name("street_address_1")
    stringAdapter.toJson(writer, value_.streetAddress1)
    writer.name("street_address_2")
    nullableStringAdapter.toJson(writer, value_.streetAddress2)
    writer.name("house_number")
    nullableStringAdapter.toJson(writer, value_.houseNumber)
    writer.name("building_location")
    nullableStringAdapter.toJson(writer, value_.buildingLocation)
    writer.name("name_on_doorbell")
    nullableStringAdapter.toJson(writer, value_.nameOnDoorbell)
    writer.name("building_type")
    nullableStringAdapter.toJson(writer, value_.buildingType)
    writer.name("entrance")
    stringAdapter.toJson(writer, value_.entrance)
    writer.name("floor_number")
    nullableStringAdapter.toJson(writer, value_.floorNumber)
    writer.name("comment")
    stringAdapter.toJson(writer, value_.comment)
    writer.name("is_elevator_available")
    booleanAdapter.toJson(writer, value_.isElevatorAvailable)
    writer.endObject()
  }
}
