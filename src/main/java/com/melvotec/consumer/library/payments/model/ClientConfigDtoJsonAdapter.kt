/*
 * Converts between ClientConfigDto and a JSON object with Moshi, mapping clientKey to apiKey and
 * sdkConfig to the second property. fromJson gathers both strings into locals while keys arrive in
 * any order, then builds the object only after consuming the closing brace; toJson writes
 * clientKey then sdkConfig. An explicit null fails at once, and an absent key fails after the
 * scan.
 */
package com.melvotec.consumer.library.payments.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ClientConfigDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ClientConfigDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("clientKey", "sdkConfig")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "apiKey")

  public override fun fromJson(reader: JsonReader): ClientConfigDto {
    var apiKey: String? = null
    var adyenConfig: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName returned -1 for an unlisted key and left its name unread, so the name and
          // then its whole value, nested content included, are skipped.
          reader.skipName()
          reader.skipValue()
        }
        0 -> apiKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiKey", "clientKey", reader)
        1 -> adyenConfig = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adyenConfig", "sdkConfig",
            reader)
      }
    }
    reader.endObject()
    return ClientConfigDto(
      apiKey = apiKey ?: throw Util.missingProperty("apiKey", "clientKey", reader),
      adyenConfig = adyenConfig ?: throw Util.missingProperty("adyenConfig", "sdkConfig", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ClientConfigDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("clientKey")
    stringAdapter.toJson(writer, value_.apiKey)
    writer.name("sdkConfig")
    stringAdapter.toJson(writer, value_.adyenConfig)
    writer.endObject()
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ClientConfigDto").append(')')
  }
}
