/*
 * Moshi adapter for PriceDto objects with an integer centAmount and a string currency. fromJson
 * reads the keys in any order into nullable locals and builds the DTO only after the object
 * closes. toJson writes centAmount and then currency.
 */
package com.melvotec.consumer.repository.norlenor.api

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.IntFieldBinder
import unnamed.ScaleUpdater

/**
 * [JsonAdapter] for [PriceDto].
 */
class PriceDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PriceDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("centAmount", "currency")

  /**
   * Looked up for the primitive int type. A null result is still rejected below through
   * unexpectedNull.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "centAmount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "currency")

  override fun toString(): String = ScaleUpdater.buildString(30, "GeneratedJsonAdapter(PriceDto)")

  override fun fromJson(reader: JsonReader): PriceDto {
    var centAmount: Int? = null
    var currency: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"centAmount":1999,"currency":"EUR","x":0}, branches 0 and 1 fill the locals, while x
      // hits -1 and is skipped.
      when (reader.selectName(options)) {
        0 -> {
          centAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("centAmount",
              "centAmount", reader)
        }
        1 -> {
          currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
              "currency", reader)
         }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PriceDto(
        centAmount = centAmount ?: throw Util.missingProperty("centAmount", "centAmount", reader),
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PriceDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("centAmount")
    // The binder receives the next key name, currency, and no writer.name("currency") call comes
    // before the currency value below.
    IntFieldBinder.bind(value_.centAmount, intAdapter, writer, "currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.endObject()
  }
}
