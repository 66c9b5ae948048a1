/*
 * Reads and writes UpdateCartRequestDto as a JSON object with the keys shipping_address,
 * billing_address, email and lines, all of them optional. No field is required, so fromJson has no
 * missing or null checks: it assigns whatever each adapter returns and skips unknown keys. An
 * empty object therefore yields a DTO with four nulls. One address adapter serves both address
 * keys, and the lines list is read through an adapter built for a parameterized List type.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress(
    "DEPRECATION_ERROR",
    "UNCHECKED_CAST",
    "ArrayInDataClass",
    "RedundantVisibilityModifier",
)
public class UpdateCartRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateCartRequestDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("shipping_address", "billing_address",
      "email", "lines")

  private val addressDtoAdapter: JsonAdapter<AddressDto?> = moshi.adapter(AddressDto::class.java, emptySet(),
      "shippingAddress")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "email")

  /**
   * Types.newParameterizedType keeps the element type, so each array element is decoded as
   * SimplifiedProductWrapperDto rather than as a generic map.
   */
  private val listAdapter: JsonAdapter<List<SimplifiedProductWrapperDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SimplifiedProductWrapperDto::class.java),
      emptySet(), "lines")

  public override fun toString(): String = "GeneratedJsonAdapter(UpdateCartRequestDto)"

  public override fun fromJson(reader: JsonReader): UpdateCartRequestDto {
    var shippingAddress: AddressDto? = null
    var billingAddress: AddressDto? = null
    var email: String? = null
    var lines: List<SimplifiedProductWrapperDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> shippingAddress = addressDtoAdapter.fromJson(reader)
        1 -> billingAddress = addressDtoAdapter.fromJson(reader)
        2 -> email = stringAdapter.fromJson(reader)
        3 -> lines = listAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UpdateCartRequestDto(
        shippingAddress = shippingAddress,
        billingAddress = billingAddress,
        email = email,
        lines = lines
    )
  }

  /**
   * Writes all four names in a fixed order; for a null field, the writer's serializeNulls setting
   * decides whether the key is emitted or dropped.
   */
  public override fun toJson(writer: JsonWriter, `value`: UpdateCartRequestDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shipping_address")
    addressDtoAdapter.toJson(writer, value.shippingAddress)
    writer.name("billing_address")
    addressDtoAdapter.toJson(writer, value.billingAddress)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("lines")
    listAdapter.toJson(writer, value.lines)
    writer.endObject()
  }
}
