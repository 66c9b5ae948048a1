/*
 * Reads and writes UpdateDeliveryInfoRequestDto as a JSON object with shipping_address,
 * billing_address and updated_slot keys. fromJson collects values by their index in options and
 * builds the DTO after endObject. toJson writes the three keys in that same order. Every field is
 * nullable, so no key is required and no null check is made.
 */
package com.melvotec.consumer.api.cart.impl.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdateDeliveryInfoRequestDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateDeliveryInfoRequestDto>() {
  /**
   * Indices 0 to 2 here are the branch numbers used in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("shipping_address", "billing_address", "updated_slot")

  /**
   * Shared by both address fields, which have the same SimplifiedAddressDto type.
   */
  private val shippingAddressAdapter: JsonAdapter<SimplifiedAddressDto?> =
      moshi.adapter<SimplifiedAddressDto?>(SimplifiedAddressDto::class.java, emptySet(),
      "shippingAddress")

  private val timeSlotAdapter: JsonAdapter<TimeSlotDto?> =
      moshi.adapter<TimeSlotDto?>(TimeSlotDto::class.java, emptySet(), "timeSlot")

  override fun fromJson(reader: JsonReader): UpdateDeliveryInfoRequestDto {
    reader.beginObject()
    var shippingAddress: SimplifiedAddressDto? = null
    var billingAddress: SimplifiedAddressDto? = null
    var timeSlot: TimeSlotDto? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> shippingAddress = shippingAddressAdapter.fromJson(reader)
        1 -> billingAddress = shippingAddressAdapter.fromJson(reader)
        2 -> timeSlot = timeSlotAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consuming the value as well as the name leaves the reader on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys never read stay null, so {} yields a DTO with all three fields null.
    return UpdateDeliveryInfoRequestDto(
        shippingAddress = shippingAddress,
        billingAddress = billingAddress,
        timeSlot = timeSlot
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpdateDeliveryInfoRequestDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shipping_address")
    shippingAddressAdapter.toJson(writer, value_.shippingAddress)
    writer.name("billing_address")
    shippingAddressAdapter.toJson(writer, value_.billingAddress)
    writer.name("updated_slot")
    timeSlotAdapter.toJson(writer, value_.timeSlot)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UpdateDeliveryInfoRequestDto)"
}
