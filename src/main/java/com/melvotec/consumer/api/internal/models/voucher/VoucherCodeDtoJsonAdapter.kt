/*
 * Converts VoucherCodeDto to and from a one-member JSON object {"code": ...}. fromJson ignores
 * other members. It throws unexpectedNull for a null code and missingProperty when the key never
 * appears. toJson refuses a null value and writes the single member.
 */
package com.melvotec.consumer.api.internal.models.voucher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class VoucherCodeDtoJsonAdapter(moshi: Moshi) : JsonAdapter<VoucherCodeDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code")

  private val codeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

  public override fun toString(): String = "GeneratedJsonAdapter(VoucherCodeDto)"

  public override fun fromJson(reader: JsonReader): VoucherCodeDto {
    var code: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // With a repeated key, as in {"code":"A","code":"B"}, the last value wins, so the result
        // holds "B".
        0 -> code = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VoucherCodeDto(
        code = code ?: throw Util.missingProperty("code", "code", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: VoucherCodeDto?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    codeAdapter.toJson(writer, value_.code)
    writer.endObject()
  }
}
