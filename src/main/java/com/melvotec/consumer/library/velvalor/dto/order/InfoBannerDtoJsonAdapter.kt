/*
 * Converts InfoBannerDto to and from JSON, requiring both message and status. Each present value
 * is checked for null as it is read, and each absent key is reported after the object closes.
 * Either case throws rather than producing a half-filled banner.
 */
package com.melvotec.consumer.library.velvalor.dto.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InfoBannerDtoJsonAdapter(moshi: Moshi) : JsonAdapter<InfoBannerDto>() {
  val options = JsonReader.Options.of("message", "status")

  val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "message")

  override fun fromJson(reader: JsonReader): InfoBannerDto {
    var message: String? = null
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, {"status":"ok","message":null} throws an unexpected-null error for message
        // on this read, even though status is valid.
        0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        1 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // message is checked before status, so when both keys are absent the error names message.
    return InfoBannerDto(
        message = message ?: throw Util.missingProperty("message", "message", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: InfoBannerDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.endObject()
  }

  /**
   * Capacity 35 fits GeneratedJsonAdapter(InfoBannerDto) exactly: 21 + 13 + 1 characters.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("InfoBannerDto").append(')') }
}
