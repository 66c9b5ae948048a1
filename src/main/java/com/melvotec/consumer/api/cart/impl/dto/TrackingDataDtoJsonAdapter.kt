/*
 * Reads and writes TrackingDataDto as {"value": ...} using a single String adapter fetched once
 * from the given Moshi.
 */
package com.melvotec.consumer.api.cart.impl.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [TrackingDataDto].
 */
internal class TrackingDataDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TrackingDataDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  private val valueAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "value")

  override fun fromJson(reader: JsonReader): TrackingDataDto {
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          // Unknown keys are skipped together with their values.
          reader.skipValue()
        }
        // A JSON null for "value" throws immediately. A repeated key keeps its last value.
        0 -> value_ = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)
      }
    }
    reader.endObject()
    // If the key never appeared, missingProperty throws, so {} fails.
    return TrackingDataDto(value = value_ ?: throw Util.missingProperty("value__", "value", reader))
  }

  /**
   * A null value is rejected. Otherwise exactly one key is written.
   */
  override fun toJson(writer: JsonWriter, value: TrackingDataDto?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    valueAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  /**
   * The capacity of 37 is 21 + 15 + 1: the prefix, the type name and ')'.
   */
  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("TrackingDataDto").append(')')
  }
}
