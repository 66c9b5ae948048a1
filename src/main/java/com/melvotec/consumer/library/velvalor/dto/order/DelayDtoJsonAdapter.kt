/*
 * Maps DelayDto to and from JSON, where the Kotlin names isDelayed and delayedStatus differ from
 * the keys is_order_delayed and delayed_status. Each error call passes both names, so a failure
 * shows the property and its JSON key.
 */
package com.melvotec.consumer.library.velvalor.dto.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DelayDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DelayDto>() {
  val options = JsonReader.Options.of("is_order_delayed", "delayed_status")

  /**
   * Uses the primitive boolean type, so the value must be a JSON true or false. A null or missing
   * flag ends parsing with an exception instead of defaulting to false.
   */
  val isDelayedAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(),
      "isDelayed")

  val delayedStatusAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "delayedStatus")

  override fun fromJson(reader: JsonReader): DelayDto {
    // A nullable Boolean local, so that an absent key can be told apart from false.
    var isDelayed: Boolean? = null
    var delayedStatus: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> isDelayed = isDelayedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDelayed",
            "is_order_delayed", reader)
        1 -> delayedStatus = delayedStatusAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DelayDto(
        isDelayed = isDelayed ?: throw Util.missingProperty("isDelayed", "is_order_delayed", reader),
        delayedStatus = delayedStatus
    )
  }

  override fun toJson(writer: JsonWriter, value: DelayDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_order_delayed")
    isDelayedAdapter.toJson(writer, value.isDelayed)
    writer.name("delayed_status")
    delayedStatusAdapter.toJson(writer, value.delayedStatus)
    writer.endObject()
  }

  /**
   * Capacity 30 fits GeneratedJsonAdapter(DelayDto) exactly: 21 + 8 + 1 characters.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("DelayDto").append(')') }
}
