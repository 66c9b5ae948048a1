/*
 * Converts ErrorDto to and from a JSON object holding one required string, "code", handing the
 * string itself to an adapter fetched from the supplied Moshi. fromJson rejects a null or absent
 * code by throwing, and toJson rejects a null ErrorDto with a NullPointerException.
 */
package com.melvotec.consumer.api.cart.impl.dto

internal class ErrorDtoJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<ErrorDto>() {
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("code")

  private val stringAdapter: com.squareup.moshi.JsonAdapter<String> =
      moshi.adapter(String::class.java, kotlin.collections.emptySet(), "code")

  /**
   * Capacity 30 is exactly the length of the result: 21 characters for "GeneratedJsonAdapter(", 8
   * for "ErrorDto" and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("ErrorDto").append(')') }

  override fun fromJson(reader: com.squareup.moshi.JsonReader): ErrorDto {
    var code: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "code" and -1 for any other name; a repeated "code" key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> code = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("code",
            "code", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ErrorDto(
        code = code ?: throw com.squareup.moshi.internal.Util.missingProperty("code", "code", reader)
    )
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: ErrorDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.endObject()
  }
}
