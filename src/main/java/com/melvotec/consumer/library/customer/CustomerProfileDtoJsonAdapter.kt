/*
 * Reads and writes CustomerProfileDto as a JSON object whose only recognised key is data, which is
 * parsed by Moshi's DataDto adapter. Other keys are skipped, and a null or missing data key throws
 * a JsonDataException.
 */
package com.melvotec.consumer.library.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CustomerProfileDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CustomerProfileDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<DataDto> = moshi.adapter(DataDto::class.java, emptySet(),
      "data")

  /**
   * 40 is 21 prefix characters, 18 name characters and the parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CustomerProfileDto").append(')') }

  override fun fromJson(reader: JsonReader): CustomerProfileDto {
    var data: DataDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for data and -1 for any other name.
      when (reader.selectName(options)) {
        0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CustomerProfileDto(
          data = data ?: throw Util.missingProperty("data_", "data", reader)
      )
  }

  override fun toJson(writer: JsonWriter, value_: CustomerProfileDto?) {
    // Null input throws NullPointerException rather than writing a JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")}
    writer.beginObject()
    writer.name("data")
    this.dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
