/*
 * Reads and writes CustomerUpdateRequestDto as a JSON object with one required action key, leaving
 * the value to Moshi's ActionDto adapter. Unknown keys are skipped, and a null or missing action
 * throws.
 */
package com.melvotec.consumer.library.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CustomerUpdateRequestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CustomerUpdateRequestDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("action")

  private val actionAdapter: JsonAdapter<ActionDto> = moshi.adapter(ActionDto::class.java,
      emptySet(), "action")

  /**
   * 46 is 21 prefix characters, 24 name characters and the parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("CustomerUpdateRequestDto").append(')') }

  override fun fromJson(reader: JsonReader): CustomerUpdateRequestDto {
    var action: ActionDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws here; an absent key is caught after endObject by
        // missingProperty.
        0 -> action = actionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action",
            "action", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CustomerUpdateRequestDto(
          action = action ?: throw Util.missingProperty("action", "action", reader)
      )
  }

  override fun toJson(writer: JsonWriter, value_: CustomerUpdateRequestDto?) {
    // Null input throws; wrap with nullSafe() to allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")}
    writer.beginObject()
    writer.name("action")
    this.actionAdapter.toJson(writer, value_.action)
    writer.endObject()
  }
}
