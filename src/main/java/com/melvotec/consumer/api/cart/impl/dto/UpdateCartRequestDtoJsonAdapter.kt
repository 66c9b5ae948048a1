/*
 * Converts UpdateCartRequestDto to and from a JSON object with six snake_case keys, using delegate
 * adapters fetched from Moshi once at construction. fromJson reads the object in one pass. It
 * matches each key by its index in options and holds each value in a local nullable variable. It
 * builds the DTO only after endObject. toJson writes the same keys in the options order.
 */
package com.melvotec.consumer.api.cart.impl.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UpdateCartRequestDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateCartRequestDto>() {
  /**
   * The position of each key here is the index selectName returns, so fromJson's branches 0 to 5
   * depend on this order, and reordering or inserting a key means renumbering them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("shipping_address", "billing_address",
      "delivery_coordinates", "lines", "promised_delivery_time", "updated_slot")

  /**
   * Also used for billing_address, since both addresses have the CartAddressDto type.
   */
  private val shippingAddressAdapter: JsonAdapter<CartAddressDto?> =
      moshi.adapter<CartAddressDto?>(CartAddressDto::class.java, emptySet(), "shippingAddress")

  private val deliveryCoordinatesAdapter: JsonAdapter<CartCoordinateDto> =
      moshi.adapter<CartCoordinateDto>(CartCoordinateDto::class.java, emptySet(),
      "deliveryCoordinates")

  private val linesAdapter: JsonAdapter<List<SimplifiedProductWrapperDto>> =
      moshi.adapter<List<SimplifiedProductWrapperDto>>(Types.newParameterizedType(List::class.java,
      SimplifiedProductWrapperDto::class.java), emptySet(), "lines")

  /**
   * The "pdt" argument names the DTO property, while the JSON key is promised_delivery_time.
   */
  private val promisedDeliveryTimeAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "pdt")

  private val timeSlotAdapter: JsonAdapter<TimeSlotDto?> =
      moshi.adapter<TimeSlotDto?>(TimeSlotDto::class.java, emptySet(), "timeSlot")

  override fun fromJson(reader: JsonReader): UpdateCartRequestDto {
    reader.beginObject()
    var shippingAddress: CartAddressDto? = null
    var billingAddress: CartAddressDto? = null
    var deliveryCoordinates: CartCoordinateDto? = null
    var lines: List<SimplifiedProductWrapperDto>? = null
    var promisedDeliveryTime: Int? = null
    var timeSlot: TimeSlotDto? = null
    // A key that appears twice overwrites the earlier value, so the last occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> shippingAddress = shippingAddressAdapter.fromJson(reader)
        1 -> billingAddress = shippingAddressAdapter.fromJson(reader)
        // An explicit JSON null for a required field fails here with unexpectedNull, as distinct
        // from an absent key, which is only caught when the DTO is built.
        2 -> deliveryCoordinates = deliveryCoordinatesAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("deliveryCoordinates", "delivery_coordinates", reader)
        3 -> lines = linesAdapter.fromJson(reader)
        4 -> promisedDeliveryTime = promisedDeliveryTimeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("pdt", "promised_delivery_time", reader)
        5 -> timeSlot = timeSlotAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required field still null here means its key never appeared, so missingProperty is thrown;
    // the other four may stay null, e.g. {"delivery_coordinates":{…},"promised_delivery_time":30}
    // gives pdt 30 with null addresses, lines and slot.
    return UpdateCartRequestDto(
        shippingAddress = shippingAddress,
        billingAddress = billingAddress,
        deliveryCoordinates = deliveryCoordinates ?:
            throw Util.missingProperty("deliveryCoordinates", "delivery_coordinates", reader),
        lines = lines,
        pdt = promisedDeliveryTime ?:
            throw Util.missingProperty("pdt", "promised_delivery_time", reader),
        timeSlot = timeSlot
    )
  }

  /**
   * Writes all six keys every time, in the same order as options.
   */
  override fun toJson(writer: JsonWriter, value_: UpdateCartRequestDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shipping_address")
    shippingAddressAdapter.toJson(writer, value_.shippingAddress)
    writer.name("billing_address")
    shippingAddressAdapter.toJson(writer, value_.billingAddress)
    writer.name("delivery_coordinates")
    deliveryCoordinatesAdapter.toJson(writer, value_.deliveryCoordinates)
    writer.name("lines")
    linesAdapter.toJson(writer, value_.lines)
    writer.name("promised_delivery_time")
    promisedDeliveryTimeAdapter.toJson(writer, value_.pdt)
    writer.name("updated_slot")
    timeSlotAdapter.toJson(writer, value_.timeSlot)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UpdateCartRequestDto)"
}
