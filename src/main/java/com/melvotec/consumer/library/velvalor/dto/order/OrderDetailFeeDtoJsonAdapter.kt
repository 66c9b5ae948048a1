/*
 * Reads and writes OrderDetailFeeDto as JSON with Moshi, using keys equal to its property names.
 * fromJson matches each key by its index in the options table, decodes type and name with the
 * String adapter and price with the PriceDto adapter, and skips unknown keys. It then calls the
 * constructor directly, because no property has a default. toJson writes the three keys in the
 * same order.
 */
package com.melvotec.consumer.library.velvalor.dto.order

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.melvotec.consumer.api.internal.models.PriceDto

public class OrderDetailFeeDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrderDetailFeeDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "name", "price")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

  private val priceDtoAdapter: JsonAdapter<PriceDto> = moshi.adapter(PriceDto::class.java, emptySet(),
      "price")

  public override fun fromJson(reader: JsonReader): OrderDetailFeeDto {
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
        // A JSON null throws at once, while a key that never appears throws only after endObject,
        // at the constructor call below.
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        2 -> price = priceDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
        else -> {
        }
      }
    }
    reader.endObject()
    return OrderDetailFeeDto(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        price = price ?: throw Util.missingProperty("price", "price", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OrderDetailFeeDto?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("price")
    priceDtoAdapter.toJson(writer, value_.price)
    writer.endObject()
  }

  /**
   * Capacity 39 is 21 for the prefix, 17 for the class name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("OrderDetailFeeDto").append(')') }
}
