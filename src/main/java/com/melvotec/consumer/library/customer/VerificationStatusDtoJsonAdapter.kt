/*
 * Maps VerificationStatusDto to and from an object with one required key, data, whose value is
 * handed to Moshi's adapter for VerificationStatusDataDto. fromJson skips any sibling keys, so a
 * response carrying extra top-level fields still parses.
 */
package com.melvotec.consumer.library.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VerificationStatusDtoJsonAdapter(moshi: Moshi) :
      JsonAdapter<VerificationStatusDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<VerificationStatusDataDto> =
      moshi.adapter(VerificationStatusDataDto::class.java, emptySet(), "data")

  public override fun fromJson(reader: JsonReader): VerificationStatusDto {
    var data: VerificationStatusDataDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null data value throws here with the property name data_; the nested adapter throws on
        // its own if isPhoneVerified is absent.
        0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VerificationStatusDto(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: VerificationStatusDto?) {
    // Null input throws; wrap the adapter with nullSafe() to write nullable values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * The capacity of 43 = 21 + 21 + 1 characters of the result.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("VerificationStatusDto").append(')') }
}
