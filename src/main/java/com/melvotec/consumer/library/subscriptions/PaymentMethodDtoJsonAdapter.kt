/*
 * Moshi adapter for PaymentMethodDto. fromJson reads apiKey and config into nullable locals, skips
 * unknown keys, then requires both. toJson writes them back in that order. A single String adapter
 * serves both fields.
 */
package com.melvotec.consumer.library.subscriptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class PaymentMethodDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PaymentMethodDto>() {
  /**
   * 38 is the exact length: a 21-character prefix, a 16-character name and the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("PaymentMethodDto").append(')')
  }


  private val options: JsonReader.Options = JsonReader.Options.of("apiKey", "config")

  /**
   * Shared by both fields because both are non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "apiKey")

  public override fun fromJson(reader: JsonReader): PaymentMethodDto {
    var apiKey: String? = null
    var config: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> apiKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiKey",
            "apiKey", reader)
        // A null for either key fails here rather than at the end, so the error names that key.
        1 -> config = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("config",
            "config", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in order, so an object lacking both reports apiKey first.
    return PaymentMethodDto(
      apiKey = apiKey ?: throw Util.missingProperty("apiKey", "apiKey", reader),
      config = config ?: throw Util.missingProperty("config", "config", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: PaymentMethodDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("apiKey")
    stringAdapter.toJson(writer, value.apiKey)
    writer.name("config")
    stringAdapter.toJson(writer, value.config)
    writer.endObject()
  }
}
