/*
 * Reads and writes RafDataDto as a JSON object with one required key, raf, and hands the nested
 * value to the RafDto adapter that Moshi supplies. fromJson skips any other keys and throws if raf
 * is null or absent. toJson rejects a null value and writes the single key.
 */
package com.melvotec.consumer.library.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RafDataDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RafDataDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("raf")

  private val rafAdapter: JsonAdapter<RafDto> = moshi.adapter(RafDto::class.java, emptySet(),
      "raf")

  public override fun fromJson(reader: JsonReader): RafDataDto {
    var raf: RafDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here fails at once, while a missing key fails only after endObject below.
        0 -> raf = rafAdapter.fromJson(reader) ?: throw Util.unexpectedNull("raf", "raf", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RafDataDto(
        raf = raf ?: throw Util.missingProperty("raf", "raf", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RafDataDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("raf")
    rafAdapter.toJson(writer, value_.raf)
    writer.endObject()
  }

  /**
   * The capacity of 32 equals the 21 + 10 + 1 characters of the result.
   */
  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("RafDataDto").append(')') }
}
