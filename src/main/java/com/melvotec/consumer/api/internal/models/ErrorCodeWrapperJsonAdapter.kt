/*
 * Streams ErrorCodeWrapper to and from JSON; the single key "code" is optional, so fromJson never
 * fails when it is missing. An object with no recognized keys, such as {}, still produces a
 * wrapper whose code is null.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ErrorCodeWrapperJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ErrorCodeWrapper>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  override fun fromJson(reader: JsonReader): ErrorCodeWrapper {
    var code: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // No null check here: whatever the string adapter returns, null included, is stored.
        0 -> code = stringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ErrorCodeWrapper(
        code = code
    )
  }

  /**
   * When code is null, the writer receives a name followed by a null value; whether that pair
   * appears in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: ErrorCodeWrapper?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ErrorCodeWrapper").append(')') }
}
