/*
 * Converts VoucherRequestDto to and from {"voucher_code": ...}, mapping the JSON name voucher_code
 * onto the Kotlin property voucherCode. Parsing skips other members. It throws unexpectedNull for
 * an explicit null and missingProperty when the key never appears. Writing refuses a null value.
 */
package com.melvotec.consumer.api.internal.models.voucher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class VoucherRequestDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VoucherRequestDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("voucher_code")

  private val voucherCodeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "voucherCode")

  public override fun toString(): String = "GeneratedJsonAdapter(VoucherRequestDto)"

  public override fun fromJson(reader: JsonReader): VoucherRequestDto {
    var voucherCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Error messages carry both names, voucherCode and voucher_code, so either form can be
        // matched to its source.
        0 -> voucherCode = voucherCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("voucherCode",
            "voucher_code", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both name and value leaves the reader at the next member, so
          // {"x":1,"voucher_code":"A"} still yields "A".
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VoucherRequestDto(
        voucherCode = voucherCode ?: throw Util.missingProperty("voucherCode", "voucher_code", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: VoucherRequestDto?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("voucher_code")
    voucherCodeAdapter.toJson(writer, value_.voucherCode)
    writer.endObject()
  }
}
