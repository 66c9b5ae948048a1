/*
 * Converts SimplifiedProductWrapperDto to and from JSON for Moshi. fromJson collects each
 * recognised key into a nullable local and skips unknown keys. Only after endObject does it check
 * that the five required fields were present, and then it builds the DTO. toJson writes the same
 * six keys back in the order of options. Three delegate adapters cover the types: one for required
 * strings, reused for name, SKU and both prices; one for the Int quantity; and one for the
 * optional thumbnail.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class SimplifiedProductWrapperDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SimplifiedProductWrapperDto>() {
  /**
   * These index positions drive the when branches, so reordering this list means renumbering them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "product_sku", "quantity",
      "unit_price", "total_price", "thumbnail")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.java,
      emptySet(), "quantity")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "thumbnail")

  override fun fromJson(reader: JsonReader): SimplifiedProductWrapperDto {
    var name: String? = null
    var productSku: String? = null
    var quantity: Int? = null
    var unitPrice: String? = null
    var totalPrice: String? = null
    var thumbnail: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
        1 -> productSku = stringAdapter.fromJson(reader)
            ?: throw unexpectedNull("sku", "product_sku", reader)
        2 -> quantity = intAdapter.fromJson(reader)
            ?: throw unexpectedNull("quantity", "quantity", reader)
        // Prices are kept as the text the server sends; nothing here parses them into amounts.
        3 -> unitPrice = stringAdapter.fromJson(reader)
            ?: throw unexpectedNull("unitPrice", "unit_price", reader)
        4 -> totalPrice = stringAdapter.fromJson(reader)
            ?: throw unexpectedNull("totalPrice", "total_price", reader)
        5 -> thumbnail = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unconsumed, so both calls are needed to move past
          // the whole name and value pair.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that was present but null has already thrown unexpectedNull; reaching a throw
    // here means the key was absent, for example a body with no "unit_price".
    return SimplifiedProductWrapperDto(
        name = name ?: throw missingProperty("name", "name", reader),
        sku = productSku ?: throw missingProperty("sku", "product_sku", reader),
        quantity = quantity ?: throw missingProperty("quantity", "quantity", reader),
        unitPrice = unitPrice ?: throw missingProperty("unitPrice", "unit_price", reader),
        totalPrice = totalPrice ?: throw missingProperty("totalPrice", "total_price", reader),
        thumbnail = thumbnail,
    )
  }

  override fun toJson(writer: JsonWriter, value_: SimplifiedProductWrapperDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("product_sku")
    stringAdapter.toJson(writer, value_.sku)
    writer.name("quantity")
    intAdapter.toJson(writer, value_.quantity)
    writer.name("unit_price")
    stringAdapter.toJson(writer, value_.unitPrice)
    writer.name("total_price")
    stringAdapter.toJson(writer, value_.totalPrice)
    writer.name("thumbnail")
    nullableStringAdapter.toJson(writer, value_.thumbnail)
    writer.endObject()
  }

  /**
   * 49 = 21 characters of prefix + 27 of type name + 1 parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("SimplifiedProductWrapperDto").append(')') }
}
