/*
 * Converts VoucherDto.ValidDto to and from a JSON object with "from" and "to". A required "from"
 * and an optional "to" are read in any order, and unknown members are skipped. toJson emits "from"
 * and then "to".
 */
package com.melvotec.consumer.api.internal.models.voucher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class VoucherDto_ValidDtoJsonAdapter(moshi: Moshi) : JsonAdapter<VoucherDto.ValidDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("from", "to")

  private val fromAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "from")

  /**
   * Nullable String adapter, so "to":null and an absent "to" both produce a null end.
   */
  private val toAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "to")

  public override fun toString(): String = "GeneratedJsonAdapter(VoucherDto.ValidDto)"

  public override fun fromJson(reader: JsonReader): VoucherDto.ValidDto {
    var from: String? = null
    var to: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null "from" fails immediately, unlike "to" on the next branch, which accepts null.
        0 -> from = fromAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from", "from", reader)
        1 -> to = toAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"to":"x"} the loop completes, but this throws missingProperty for from.
    return VoucherDto.ValidDto(
        from = from ?: throw Util.missingProperty("from", "from", reader),
        to = to
    )
  }

  public override fun toJson(writer: JsonWriter, value_: VoucherDto.ValidDto?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("from")
    fromAdapter.toJson(writer, value_.from)
    writer.name("to")
    toAdapter.toJson(writer, value_.to)
    writer.endObject()
  }
}
