/*
 * Reads and writes BadgesResponseDto as a JSON object with required code and data keys. fromJson
 * passes each key to its delegate, skips unknown keys and builds the DTO after the object closes,
 * throwing if either key was missing. Parsing of data is left to the adapter that Moshi supplies
 * for BadgesResponseDataDto.
 */
package com.melvotec.consumer.library.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BadgesResponseDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BadgesResponseDto>() {
  /**
   * selectName indexes: 0 for code, 1 for data.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "data")

  private val codeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  private val dataAdapter: JsonAdapter<BadgesResponseDataDto> =
      moshi.adapter(BadgesResponseDataDto::class.java, emptySet(), "data")

  /**
   * Capacity 39 is 21 prefix characters, 17 for the class name and one parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("BadgesResponseDto").append(')') }

  override fun fromJson(reader: JsonReader): BadgesResponseDto {
    var code: String? = null
    var data: BadgesResponseDataDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for either key throws at once; an absent key is detected only after
        // endObject.
        0 -> code = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        1 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BadgesResponseDto(
          code = code ?: throw Util.missingProperty("code", "code", reader),
          data = data ?: throw Util.missingProperty("data_", "data", reader)
      )
  }

  override fun toJson(writer: JsonWriter, value_: BadgesResponseDto?) {
    // Writes both keys in declaration order; a null value throws NullPointerException instead of
    // writing null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")}
    writer.beginObject()
    writer.name("code")
    this.codeAdapter.toJson(writer, value_.code)
    writer.name("data")
    this.dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
