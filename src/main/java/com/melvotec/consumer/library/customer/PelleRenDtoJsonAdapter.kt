/*
 * Converts PelleRenDto to and from JSON. fromJson scans the object for "enabled", ignores other
 * keys and builds the DTO only once that flag has been seen with a non-null value. toJson writes
 * that one key back.
 */
package com.melvotec.consumer.library.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PelleRenDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PelleRenDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("enabled")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "enabled")

  public override fun fromJson(reader: JsonReader): PelleRenDto {
    var enabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null here fails immediately with unexpectedNull. A repeated key keeps the last
          // value.
          enabled = booleanAdapter.fromJson(reader)
          if (enabled == null) {
            throw Util.unexpectedNull("enabled", "enabled", reader)
          }
        }
      }
    }
    reader.endObject()
    // Reached after the object closes. If "enabled" never appeared, the read fails with
    // missingProperty rather than defaulting to false.
    if (enabled == null) {
      throw Util.missingProperty("enabled", "enabled", reader)
    }
    return PelleRenDto(
        enabled = enabled
    )
  }

  public override fun toJson(writer: JsonWriter, value: PelleRenDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    booleanAdapter.toJson(writer, value.enabled)
    writer.endObject()
  }

  /**
   * Capacity 33 fits "GeneratedJsonAdapter(PelleRenDto)" exactly: 21 + 11 + 1.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("PelleRenDto").append(')')
     }
}
