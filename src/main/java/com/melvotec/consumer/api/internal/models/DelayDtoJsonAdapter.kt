/*
 * Converts DelayDto to and from JSON with a streaming reader and writer, reusing one options table
 * and two value adapters built at construction. fromJson collects fields into locals and builds
 * the DTO only after the object closes, so keys may arrive in any order and the required flag is
 * checked last.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DelayDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DelayDto>() {
  private val options: JsonReader.Options = JsonReader.Options
      .of("is_order_delayed", "delayed_status")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isDelayed")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "delayedStatus")

  override fun fromJson(reader: JsonReader): DelayDto {
    var isDelayed: Boolean? = null
    var delayedStatus: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown key gives -1 without being consumed, so its name and value are both skipped. A
      // repeated key overwrites the earlier value; for
      // {"delayed_status":"A","delayed_status":null} the status ends as null.
      when (reader.selectName(options)) {
        0 -> isDelayed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDelayed",
            "is_order_delayed", reader)
        1 -> delayedStatus = stringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DelayDto(
        isDelayed = isDelayed ?: throw Util.missingProperty("isDelayed",
            "is_order_delayed", reader),
        delayedStatus = delayedStatus
    )
  }

  /**
   * Fields are written in a fixed order, flag first and then status.
   */
  override fun toJson(writer: JsonWriter, value_: DelayDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_order_delayed")
    booleanAdapter.toJson(writer, value_.isDelayed)
    writer.name("delayed_status")
    stringAdapter.toJson(writer, value_.delayedStatus)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("DelayDto").append(')') }
}
