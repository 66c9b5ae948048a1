/*
 * Reads and writes AdInfoDto as a JSON object keyed ad_id, tracking_id and sponsored_text.
 * fromJson gathers values into locals in whatever order the keys arrive, so a repeated key keeps
 * its last value, and it builds the DTO only after endObject. toJson writes all three keys in a
 * fixed order. One nullable String adapter fills both optional fields.
 */
package com.melvotec.consumer.api.internal.models.adTech

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class AdInfoDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AdInfoDto>() {
    /**
     * The index order here must match the when branches in fromJson: ad_id is 0, tracking_id 1 and
     * sponsored_text 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ad_id", "tracking_id",
      "sponsored_text")

    private val adIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "adId")

    private val adGroupIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "adGroupId")

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(AdInfoDto)")
    }

    override fun fromJson(reader: JsonReader): AdInfoDto {
        var adId: String? = null
        var adGroupId: String? = null
        var sponsoredText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for ad_id throws a JsonDataException at once, while a missing ad_id
                // throws only after the whole object has been read.
                0 -> adId = adIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adId",
                "ad_id", reader)
                1 -> adGroupId = adGroupIdAdapter.fromJson(reader)
                2 -> sponsoredText = adGroupIdAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unknown name unconsumed, so skipName must run before
                    // skipValue or the reader stays on the name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AdInfoDto(
            adId = adId ?: throw Util.missingProperty("adId", "ad_id", reader),
            adGroupId = adGroupId,
            sponsoredText = sponsoredText,
        )
    }

    override fun toJson(writer: JsonWriter, value_: AdInfoDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ad_id")
        adIdAdapter.toJson(writer, value_.adId)
        writer.name("tracking_id")
        adGroupIdAdapter.toJson(writer, value_.adGroupId)
        writer.name("sponsored_text")
        adGroupIdAdapter.toJson(writer, value_.sponsoredText)
        writer.endObject()
    }
}
