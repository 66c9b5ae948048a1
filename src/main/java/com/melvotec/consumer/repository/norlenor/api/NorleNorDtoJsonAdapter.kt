/*
 * Moshi adapter for NorleNorDto JSON objects, which hold a nested price object and two time
 * strings. fromJson walks the keys, passes price to the PriceDto adapter and both times to one
 * String adapter, then builds the DTO. toJson writes price, startTime and endTime in that order.
 */
package com.melvotec.consumer.repository.norlenor.api

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.ScaleUpdater

/**
 * [JsonAdapter] for [NorleNorDto].
 */
class NorleNorDtoJsonAdapter(moshi: Moshi) : JsonAdapter<NorleNorDto>() {
  /**
   * selectName returns 0, 1 and 2 for price, startTime and endTime, matching the when below. If
   * this order changes, the branches must change with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("price", "startTime", "endTime")

  private val priceAdapter: JsonAdapter<PriceDto> = moshi.adapter(PriceDto::class.java,
      emptySet(), "price")

  /**
   * One adapter serves both startTime and endTime, since they have the same type and carry no
   * qualifiers.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "startTime")

  override fun toString(): String = ScaleUpdater.buildString(37, "GeneratedJsonAdapter(NorleNorDto)")

  override fun fromJson(reader: JsonReader): NorleNorDto {
    var price: PriceDto? = null
    var startTime: String? = null
    var endTime: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          price = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
              reader)
        }
        1 -> {
          startTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime",
              "startTime", reader)
         }
        2 -> {
          endTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTime",
              "endTime", reader)
         }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key missing from the object throws here. For example, an entry without endTime fails
    // even when price and startTime were read.
    return NorleNorDto(
        price = price ?: throw Util.missingProperty("price", "price", reader),
        startTime = startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
        endTime = endTime ?: throw Util.missingProperty("endTime", "endTime", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NorleNorDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("price")
    priceAdapter.toJson(writer, value_.price)
    writer.name("startTime")
    stringAdapter.toJson(writer, value_.startTime)
    writer.name("endTime")
    stringAdapter.toJson(writer, value_.endTime)
    writer.endObject()
  }
}
