/*
 * Converts SelfCancellationResponseDto to and from a JSON object with two required string keys,
 * code and message, and uses one shared Moshi string adapter for both. fromJson collects each
 * field into a nullable local while it walks the object. It builds the DTO only after endObject,
 * so a missing or null key fails with a Moshi data exception instead of yielding a partial object.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
    "DEPRECATION_ERROR",
    "UNCHECKED_CAST",
    "ArrayInDataClass",
    "RedundantVisibilityModifier",
)
public class SelfCancellationResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SelfCancellationResponseDto>() {
  /**
   * The positions in this list are the indexes selectName returns, so reordering it must be
   * matched by the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

  public override fun toString(): String = "GeneratedJsonAdapter(SelfCancellationResponseDto)"

  public override fun fromJson(reader: JsonReader): SelfCancellationResponseDto {
    var code: String? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key appears twice, the later value overwrites the earlier one.
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SelfCancellationResponseDto(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: SelfCancellationResponseDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.endObject()
  }
}
