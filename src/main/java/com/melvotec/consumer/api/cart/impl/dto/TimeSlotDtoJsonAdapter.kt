/*
 * Converts TimeSlotDto to and from a four-key JSON object. Because every field is a required
 * string, one String adapter, fetched once from the given Moshi, serves all four. fromJson accepts
 * keys in any order and validates them only after the object closes.
 */
package com.melvotec.consumer.api.cart.impl.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [TimeSlotDto].
 */
internal class TimeSlotDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TimeSlotDto>() {
  /**
   * Positions 0 to 3 drive the when branches. The JSON key "type" fills deliveryType.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "start", "end")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun fromJson(reader: JsonReader): TimeSlotDto {
    var id: String? = null
    var deliveryType: String? = null
    var start: String? = null
    var end: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          // An unknown key is skipped together with its value.
          reader.skipValue()
        }
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // The error pairs the property name deliveryType with the JSON key "type", so a failure
        // names both.
        1 -> deliveryType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deliveryType", "type",
            reader)
        2 -> start = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start", reader)
        3 -> end = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end", "end", reader)
      }
    }
    reader.endObject()
    // Missing keys are reported one at a time in declaration order. An object lacking both start
    // and end fails on start.
    return TimeSlotDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        deliveryType = deliveryType ?: throw Util.missingProperty("deliveryType", "type", reader),
        start = start ?: throw Util.missingProperty("start", "start", reader),
        end = end ?: throw Util.missingProperty("end", "end", reader)
    )
  }

  /**
   * A null value throws. Otherwise the keys are written in the order id, type, start, end.
   */
  override fun toJson(writer: JsonWriter, value: TimeSlotDto?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("type")
    stringAdapter.toJson(writer, value.deliveryType)
    writer.name("start")
    stringAdapter.toJson(writer, value.start)
    writer.name("end")
    stringAdapter.toJson(writer, value.end)
    writer.endObject()
  }

  /**
   * The capacity of 33 is 21 + 11 + 1: the prefix, the type name and ')'.
   */
  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("TimeSlotDto").append(')')
  }
}
