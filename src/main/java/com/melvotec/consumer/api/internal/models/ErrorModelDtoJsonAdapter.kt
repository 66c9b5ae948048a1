/*
 * Streams ErrorModelDto to and from JSON, using one shared string adapter for both message and
 * code. Neither field is required, so fromJson returns a DTO even for {}, and unknown keys are
 * skipped.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ErrorModelDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ErrorModelDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message", "code")

  /**
   * The "message" label only names lookup errors; the same adapter is reused for code.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "message")

  override fun fromJson(reader: JsonReader): ErrorModelDto {
    var message: String? = null
    var code: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is message and 1 is code, matching the order in Options; changing that order
      // without changing these branches would swap the two fields.
      when (reader.selectName(options)) {
        0 -> message = stringAdapter.fromJson(reader)
        1 -> code = stringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ErrorModelDto(
        message = message,
        code = code
    )
  }

  override fun toJson(writer: JsonWriter, value_: ErrorModelDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ErrorModelDto").append(')') }
}
