/*
 * Converts between ProductDetailV1Dto.UnitDto and a JSON object with "unit" and "amount" members.
 * fromJson reads the members in any order into nullable locals and skips unknown names. After the
 * object closes, it checks that both members were seen and builds the value. toJson writes both
 * members in a fixed order. The two delegate adapters are fetched from Moshi once, at
 * construction, and reused on every call.
 */
package com.melvotec.consumer.api.internal.models.productdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ProductDetailV1Dto_UnitDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductDetailV1Dto.UnitDto>() {
  /**
   * The position of each name here is the index selectName returns: 0 for "unit" and 1 for
   * "amount", matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("unit", "amount")

  private val unitAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "unit")

  /**
   * This is the primitive int adapter, so a fractional value such as 2.5 is rejected rather than
   * cut down to 2.
   */
  private val amountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
      "amount")

  public override fun toString(): String = "GeneratedJsonAdapter(ProductDetailV1Dto.UnitDto)"

  public override fun fromJson(reader: JsonReader): ProductDetailV1Dto.UnitDto {
    var unit: String? = null
    var amount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          unit = unitAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unit", "unit", reader)
        }
        // A repeated "amount" overwrites the earlier one, so the last value read wins.
        1 -> amount = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing members are only detected here, after endObject; for example {"amount":3} parses
    // cleanly in the loop and then throws missingProperty for unit.
    return ProductDetailV1Dto.UnitDto(
        unit = unit ?: throw Util.missingProperty("unit", "unit", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ProductDetailV1Dto.UnitDto?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("unit")
    unitAdapter.toJson(writer, value_.unit)
    writer.name("amount")
    amountAdapter.toJson(writer, value_.amount)
    writer.endObject()
  }
}
