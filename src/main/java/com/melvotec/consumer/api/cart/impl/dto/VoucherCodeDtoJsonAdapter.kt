/*
 * Maps VoucherCodeDto to and from a JSON object with a single code string, using Moshi's String
 * adapter for the value.
 */
package com.melvotec.consumer.api.cart.impl.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VoucherCodeDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VoucherCodeDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code")

  private val codeAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "code")

  override fun fromJson(reader: JsonReader): VoucherCodeDto {
    reader.beginObject()
    var code: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null code value fails at once with unexpectedNull, because code is a non-nullable
        // String.
        0 -> code = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent code key, as in {}, leaves code null and fails with missingProperty; any unknown
    // keys alongside code are ignored.
    return VoucherCodeDto(
        code = code ?: throw Util.missingProperty("code", "code", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: VoucherCodeDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    codeAdapter.toJson(writer, value_.code)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(VoucherCodeDto)"
}
