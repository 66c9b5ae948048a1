/*
 * Streams DeliveryTimeDto to and from JSON, mapping the key "time" to timeInMinutes. Parsing
 * collects both fields, skips unknown keys and builds the object only once the closing brace is
 * read. Both fields are required, and error messages name both the property and the JSON key, so a
 * failure on "time" also reports timeInMinutes.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeliveryTimeDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeliveryTimeDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "time")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "status")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "timeInMinutes")

  override fun fromJson(reader: JsonReader): DeliveryTimeDto {
    var status: String? = null
    var timeInMinutes: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for status throws at once; an absent key is reported only after the object
        // ends, at the constructor call.
        0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        1 -> timeInMinutes = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("timeInMinutes", "time", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DeliveryTimeDto(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        timeInMinutes = timeInMinutes ?: throw Util.missingProperty("timeInMinutes", "time",
            reader)
    )
  }

  /**
   * Writes status and then time; the key is "time" rather than the property name, so the output
   * reads back through fromJson.
   */
  override fun toJson(writer: JsonWriter, value_: DeliveryTimeDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("time")
    intAdapter.toJson(writer, value_.timeInMinutes)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("DeliveryTimeDto").append(')') }
}
