/*
 * Moshi adapter for PlanDto that maps the JSON key totalPrice onto the property price, requiring
 * it on read and writing it under totalPrice.
 */
package com.melvotec.consumer.library.subscriptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class PlanDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PlanDto>() {
  /**
   * 29 is the exact length: a 21-character prefix, a 7-character name and the closing parenthesis.
   */
  public override fun toString(): String = buildString(29) {
    append("GeneratedJsonAdapter(").append("PlanDto").append(')')
  }


  /**
   * The options hold the JSON name, not the Kotlin name, so a key called price is skipped as
   * unknown.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("totalPrice")

  private val priceAdapter: JsonAdapter<SubscriptionPriceDto> = moshi.adapter(SubscriptionPriceDto::class.java, emptySet(), "price")

  public override fun fromJson(reader: JsonReader): PlanDto {
    var price: SubscriptionPriceDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Error messages carry both names, property first and JSON key second, so a failure points
        // to totalPrice in the payload.
        0 -> price = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
            "totalPrice", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PlanDto(
      price = price ?: throw Util.missingProperty("price", "totalPrice", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: PlanDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("totalPrice")
    priceAdapter.toJson(writer, value.price)
    writer.endObject()
  }
}
