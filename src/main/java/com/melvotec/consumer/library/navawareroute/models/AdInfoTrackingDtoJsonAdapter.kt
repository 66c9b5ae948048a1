/*
 * Reads and writes AdInfoTrackingDto as a JSON object with Moshi. fromJson matches each member
 * name against a fixed option list and stores the values in nullable locals. It builds the DTO
 * only after the object ends, so key order does not matter. toJson writes the three fields in a
 * fixed order: adId, adGroupId, sponsoredText.
 */
package com.melvotec.consumer.library.navawareroute.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class AdInfoTrackingDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AdInfoTrackingDto>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is adId, 1 is adGroupId and 2
   * is sponsoredText.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("adId", "adGroupId", "sponsoredText")

  private val adIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "adId")

  /**
   * This one adapter serves both optional string fields, adGroupId and sponsoredText.
   */
  private val adGroupIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "adGroupId")

  /**
   * The capacity of 39 is the exact length: 21 characters for the prefix, 17 for the type name and
   * 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AdInfoTrackingDto").append(')') }

  public override fun fromJson(reader: JsonReader): AdInfoTrackingDto {
    var adId: String? = null
    var adGroupId: String? = null
    var sponsoredText: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for adId fails at once with unexpectedNull; if the key repeats, the later
        // value overwrites the earlier one.
        0 -> adId = adIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adId", "adId",
            reader)
        1 -> adGroupId = adGroupIdAdapter.fromJson(reader)
        2 -> sponsoredText = adGroupIdAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing adId is detected only here, after the whole object is read, and raises
    // missingProperty; optional fields that never appeared stay null.
    return AdInfoTrackingDto(
        adId = adId ?: throw Util.missingProperty("adId", "adId", reader),
        adGroupId = adGroupId,
        sponsoredText = sponsoredText
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AdInfoTrackingDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("adId")
    adIdAdapter.toJson(writer, value_.adId)
    writer.name("adGroupId")
    adGroupIdAdapter.toJson(writer, value_.adGroupId)
    writer.name("sponsoredText")
    adGroupIdAdapter.toJson(writer, value_.sponsoredText)
    writer.endObject()
  }
}
