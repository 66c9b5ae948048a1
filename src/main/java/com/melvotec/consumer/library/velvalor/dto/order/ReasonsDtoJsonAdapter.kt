/*
 * Converts between ReasonsDto and a JSON object keyed reason_key, reason_title and requires_photo
 * using Moshi. fromJson fills three nullable locals as keys arrive in any order, ignores unknown
 * keys, and builds the object only when all three were present and non-null; toJson writes the
 * keys in that same order.
 */
package com.melvotec.consumer.library.velvalor.dto.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ReasonsDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReasonsDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "reason_key",
      "reason_title",
      "requires_photo"
  )

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "key")

  /**
   * Boolean::class.java is the primitive boolean type, so requires_photo must be a JSON true or
   * false.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "requiresPhoto")

  public override fun fromJson(reader: JsonReader): ReasonsDto {
    var key: String? = null
    var title: String? = null
    var requiresPhoto: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "reason_key", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "reason_title", reader)
        // false is stored just like true; the null check rejects only an explicit null.
        2 -> requiresPhoto = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requiresPhoto",
            "requires_photo", reader)
      }
    }
    reader.endObject()
    // For example, {"reason_key":"k","reason_title":"t"} fails here with a missing requires_photo
    // error rather than defaulting to false.
    return ReasonsDto(
      key = key ?: throw Util.missingProperty("key", "reason_key", reader),
      title = title ?: throw Util.missingProperty("title", "reason_title", reader),
      requiresPhoto = requiresPhoto ?: throw Util.missingProperty("requiresPhoto", "requires_photo", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReasonsDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reason_key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("reason_title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("requires_photo")
    booleanAdapter.toJson(writer, value_.requiresPhoto)
    writer.endObject()
  }

  /**
   * Capacity 32 is the exact length: 21 for the prefix, 10 for ReasonsDto and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ReasonsDto").append(')')
  }
}
