/*
 * Converts OrderDetailFeeDto to and from JSON with Moshi using the keys type, name and price.
 * fromJson collects the three values in one pass over the object, skipping unknown keys, and
 * builds the DTO after endObject. toJson writes them back in the same order. All three are
 * required: a JSON null fails while reading, and an absent key fails when the DTO is built.
 */
package com.melvotec.consumer.library.postorder.dto

import com.melvotec.consumer.api.internal.models.PriceDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OrderDetailFeeDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrderDetailFeeDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "name", "price")

  /**
   * Shared by both string fields, type and name.
   */
  private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val priceAdapter: JsonAdapter<PriceDto> = moshi.adapter(PriceDto::class.java, emptySet(),
      "price")

  override fun fromJson(reader: JsonReader): OrderDetailFeeDto {
    var type: String? = null
    var name: String? = null
    var price: PriceDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        1 -> {
          name = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        2 -> {
          price = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
              reader)
        }
      }
    }
    reader.endObject()
    // No field has a default, so the plain constructor always suffices. If several keys are
    // absent, type is checked first, then name, then price.
    return OrderDetailFeeDto(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        price = price ?: throw Util.missingProperty("price", "price", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: OrderDetailFeeDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("name")
    typeAdapter.toJson(writer, value.name)
    writer.name("price")
    priceAdapter.toJson(writer, value.price)
    writer.endObject()
  }

  /**
   * Capacity 39 is 21 for GeneratedJsonAdapter(, 17 for OrderDetailFeeDto and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("OrderDetailFeeDto").append(')')
  }
}
