/*
 * Maps the JSON object behind FeedbackSectionDto to and from the DTO. fromJson collects the four
 * fields in one pass over the keys. It rejects explicit nulls for the two required fields as they
 * are read, and rejects absent required keys after the object closes. title and subtitle accept
 * either null or absence. toJson emits the four keys in declaration order.
 */
package com.melvotec.consumer.api.internal.models.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class FeedbackSectionDtoJsonAdapter (moshi: Moshi) : JsonAdapter<FeedbackSectionDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("layoutTrackingId", "title",
      "subTitle", "callToAction")

  /**
   * This adapter serves only the non-null layoutTrackingId, while title and subtitle share
   * nullableStringAdapter below, whose result is stored unchecked.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "layoutTrackingId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  private val callToActionDtoAdapter: JsonAdapter<CallToActionDto> =
      moshi.adapter(CallToActionDto::class.java, emptySet(), "callToActionDto")

  override fun fromJson(reader: JsonReader): FeedbackSectionDto {
    var layoutTrackingId: String? = null
    var title: String? = null
    var subtitle: String? = null
    var callToAction: CallToActionDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // layoutTrackingId and callToAction throw on an explicit null here, and their missing-key
        // checks come after endObject.
        0 -> layoutTrackingId =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("layoutTrackingId",
            "layoutTrackingId", reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> subtitle = nullableStringAdapter.fromJson(reader)
        // The error arguments pair the property name callToActionDto with the JSON key
        // callToAction, so a failure message identifies both.
        3 -> callToAction = callToActionDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "callToActionDto", "callToAction", reader)
      }
    }
    reader.endObject()
    // For example, {"title":"x","callToAction":{...}} parses every value and then fails here,
    // because layoutTrackingId never appeared.
    if (layoutTrackingId == null) {
      throw Util.missingProperty("layoutTrackingId", "layoutTrackingId", reader)
    }
    if (callToAction == null) {
      throw Util.missingProperty("callToActionDto", "callToAction", reader)
    }
    return FeedbackSectionDto(
        layoutTrackingId = layoutTrackingId,
        title = title,
        subtitle = subtitle,
        callToActionDto = callToAction,
    )
  }

  override fun toJson(writer: JsonWriter, value: FeedbackSectionDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("layoutTrackingId")
    stringAdapter.toJson(writer, value.layoutTrackingId)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("subTitle")
    nullableStringAdapter.toJson(writer, value.subtitle)
    writer.name("callToAction")
    callToActionDtoAdapter.toJson(writer, value.callToActionDto)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("FeedbackSectionDto").append(')')
  }
}
