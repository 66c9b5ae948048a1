/*
 * Moshi adapter for ErrorModelDto that reads and writes an object with the optional string keys
 * message and code. Absent or null keys leave a field null and unknown keys are skipped, so
 * partial error bodies still parse.
 */
package com.melvotec.consumer.api.retrofit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ErrorModelDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ErrorModelDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message", "code")

  /**
   * One nullable String adapter is shared by both fields, since they have the same type and no
   * qualifiers.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "message")

  override fun fromJson(reader: JsonReader): ErrorModelDto {
    var message: String? = null
    var code: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> message = stringAdapter.fromJson(reader)
        1 -> code = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ErrorModelDto(
        message = message,
        code = code,
    )
  }

  /**
   * Writes message then code, always in that order.
   */
  override fun toJson(writer: JsonWriter, `value_`: ErrorModelDto?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, `value_`.message)
    writer.name("code")
    stringAdapter.toJson(writer, `value_`.code)
    writer.endObject()
  }

  /**
   * 35 = 21 prefix chars + 13 for ErrorModelDto + 1 closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ErrorModelDto").append(')') }
}
