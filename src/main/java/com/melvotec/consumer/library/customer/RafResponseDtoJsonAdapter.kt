/*
 * Decodes and encodes RafResponseDto, an object with a required Int under code and a nested
 * RafDataDto under data. fromJson reads keys by option index and passes data on to the RafDataDto
 * adapter from Moshi, which in turn parses the inner raf object. Both values are checked only
 * after the object ends. toJson writes code and then data.
 */
package com.melvotec.consumer.library.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RafResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RafResponseDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "data")

  /**
   * Int::class.java is the primitive int type, so Moshi supplies its built-in int adapter.
   */
  private val codeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

  private val dataAdapter: JsonAdapter<RafDataDto> = moshi.adapter(RafDataDto::class.java,
      emptySet(), "data")

  public override fun fromJson(reader: JsonReader): RafResponseDto {
    var code: Int? = null
    var data: RafDataDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        // Errors for this key report the property as data_ and the JSON name as data.
        1 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing code or data throws only here, after endObject, so a body like {"code":0} fails on
    // data.
    return RafResponseDto(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RafResponseDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    codeAdapter.toJson(writer, value_.code)
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * The capacity of 36 = 21 + 14 + 1 characters of the result.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("RafResponseDto").append(')') }
}
