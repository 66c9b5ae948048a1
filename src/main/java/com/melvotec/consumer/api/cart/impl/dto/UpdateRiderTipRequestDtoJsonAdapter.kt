/*
 * Reads and writes UpdateRiderTipRequestDto as a one-key JSON object, handing the price itself to
 * a CartPriceDto adapter from Moshi.
 */
package com.melvotec.consumer.api.cart.impl.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateRiderTipRequestDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateRiderTipRequestDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("riderTip")

  private val riderTipAdapter: JsonAdapter<CartPriceDto> =
      moshi.adapter<CartPriceDto>(CartPriceDto::class.java, emptySet(), "riderTip")

  override fun fromJson(reader: JsonReader): UpdateRiderTipRequestDto {
    reader.beginObject()
    var riderTip: CartPriceDto? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // riderTip is non-nullable, so an explicit null is rejected here with unexpectedNull.
        0 -> riderTip = riderTipAdapter.fromJson(reader) ?: throw Util.unexpectedNull("riderTip",
            "riderTip", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Other keys are skipped whole, so extra fields sent alongside riderTip are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If riderTip is still null here, the key never appeared, as in {} or {"tip":1}, so
    // missingProperty is thrown; if the key repeats, the last value is kept.
    return UpdateRiderTipRequestDto(
        riderTip = riderTip ?: throw Util.missingProperty("riderTip", "riderTip", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpdateRiderTipRequestDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("riderTip")
    riderTipAdapter.toJson(writer, value_.riderTip)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UpdateRiderTipRequestDto)"
}
