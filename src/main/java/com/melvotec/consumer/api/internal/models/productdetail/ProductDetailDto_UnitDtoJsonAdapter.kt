/*
 * Converts a unit JSON object with a required string "unit" and a required integer "amount" to and
 * from ProductDetailDto.UnitDto. For {"unit":"g","amount":250}, the loop fills both locals and the
 * constructor receives unit "g" and amount 250. toJson writes the two values back in that order.
 */
package com.melvotec.consumer.api.internal.models.productdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductDetailDto_UnitDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductDetailDto.UnitDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("unit", "amount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "unit")

  /**
   * Int::class.java here is Java's primitive int class, so Moshi returns its adapter for plain int
   * values.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "amount")

  override fun fromJson(reader: JsonReader): ProductDetailDto.UnitDto {
    var unit: String? = null
    var amount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> unit = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unit", "unit",
            reader)
        // A missing amount is never defaulted to 0. A null value fails here, and an absent key
        // fails at construction below.
        1 -> amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both checks run only after endObject, so {"amount":5} is read completely before the missing
    // "unit" is reported.
    return ProductDetailDto.UnitDto(
        unit = unit ?: throw Util.missingProperty("unit", "unit", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ProductDetailDto.UnitDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("unit")
    stringAdapter.toJson(writer, value.unit)
    writer.name("amount")
    // Amount is written as a JSON number, not a string.
    intAdapter.toJson(writer, value.amount)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ProductDetailDto.UnitDto").append(')')
  }
}
