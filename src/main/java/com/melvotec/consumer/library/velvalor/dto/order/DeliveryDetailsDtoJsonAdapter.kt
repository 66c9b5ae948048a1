/*
 * Converts DeliveryDetailsDto to and from JSON through one nullable String adapter used for all
 * eleven fields. fromJson reads keys in any order and skips unknown ones. It does not fail for a
 * missing or null field, because none is required. toJson always writes the eleven keys in the
 * order of the options list.
 */
package com.melvotec.consumer.library.velvalor.dto.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DeliveryDetailsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryDetailsDto>() {
  /**
   * A key's position in this list is the index matched in fromJson, from 0 for first_name to 10
   * for country. Inserting a key in the middle shifts every later index, so the when branches must
   * be renumbered with it.
   */
  val options = JsonReader.Options.of("first_name", "last_name", "email", "phone_number",
      "address_id", "address", "additional_address_details", "delivery_note", "postal_code", "city",
      "country")

  /**
   * The "firstName" argument only labels this lookup. The same adapter reads and writes every
   * field.
   */
  val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "firstName")

  override fun fromJson(reader: JsonReader): DeliveryDetailsDto {
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var phoneNumber: String? = null
    var addressId: String? = null
    var address: String? = null
    var additionalAddressDetails: String? = null
    var deliveryNote: String? = null
    var postalCode: String? = null
    var city: String? = null
    var country: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of a matching key, or -1. It does not consume an unmatched
      // name, which is why the -1 branch calls skipName before skipValue; otherwise the next loop
      // would meet a value where it expects a name.
      when (reader.selectName(options)) {
        // Repeated keys overwrite earlier ones: for {"city":"A","city":null}, city ends up null.
        0 -> firstName = stringAdapter.fromJson(reader)
        1 -> lastName = stringAdapter.fromJson(reader)
        2 -> email = stringAdapter.fromJson(reader)
        3 -> phoneNumber = stringAdapter.fromJson(reader)
        4 -> addressId = stringAdapter.fromJson(reader)
        5 -> address = stringAdapter.fromJson(reader)
        6 -> additionalAddressDetails = stringAdapter.fromJson(reader)
        7 -> deliveryNote = stringAdapter.fromJson(reader)
        8 -> postalCode = stringAdapter.fromJson(reader)
        9 -> city = stringAdapter.fromJson(reader)
        10 -> country = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DeliveryDetailsDto(
        firstName = firstName,
        lastName = lastName,
        email = email,
        phoneNumber = phoneNumber,
        addressId = addressId,
        address = address,
        additionalAddressDetails = additionalAddressDetails,
        deliveryNote = deliveryNote,
        postalCode = postalCode,
        city = city,
        country = country
    )
  }

  override fun toJson(writer: JsonWriter, value: DeliveryDetailsDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // When the writer's serializeNulls setting is off, a null field's key is dropped from the
    // output instead of being written as null.
    writer.name("first_name")
    stringAdapter.toJson(writer, value.firstName)
    writer.name("last_name")
    stringAdapter.toJson(writer, value.lastName)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("phone_number")
    stringAdapter.toJson(writer, value.phoneNumber)
    writer.name("address_id")
    stringAdapter.toJson(writer, value.addressId)
    writer.name("address")
    stringAdapter.toJson(writer, value.address)
    writer.name("additional_address_details")
    stringAdapter.toJson(writer, value.additionalAddressDetails)
    writer.name("delivery_note")
    stringAdapter.toJson(writer, value.deliveryNote)
    writer.name("postal_code")
    stringAdapter.toJson(writer, value.postalCode)
    writer.name("city")
    stringAdapter.toJson(writer, value.city)
    writer.name("country")
    stringAdapter.toJson(writer, value.country)
    writer.endObject()
  }

  /**
   * 40 is the length of GeneratedJsonAdapter(DeliveryDetailsDto): 21 + 18 + 1 characters.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("DeliveryDetailsDto").append(')') }
}
