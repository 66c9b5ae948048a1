/*
 * Reads and writes DeepLinkMarketingBannerDto as a JSON object with ten keys. fromJson walks the
 * keys in any order and matches each against options by index. A repeated key keeps its last
 * value, and unknown keys are skipped. Once endObject returns, it builds the DTO and fails if id,
 * trackingId, deepLink or thumbnailImageUrl was absent. Three adapters cover all fields: one
 * String adapter for the four required fields, one nullable String adapter for the five optional
 * texts, and a ButtonDto adapter.
 */
package com.melvotec.consumer.api.internal.models.home

import com.melvotec.consumer.api.internal.models.home.swimlane.ButtonDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class DeepLinkMarketingBannerDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<DeepLinkMarketingBannerDto>() {
    /**
     * selectName returns a key's position in this list, so the when branches depend on this order.
     * For example, deepLink is 2 and fills deeplink, and thumbnailImageUrl is 7.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
          "id",
          "trackingId",
          "deepLink",
          "title",
          "titleColor",
          "subtitle",
          "subtitleColor",
          "thumbnailImageUrl",
          "videoUrl",
          "button"
        )

    /**
     * This adapter is shared by all four required fields. Its fromJson can still return null for a
     * JSON null, which fromJson turns into a separate error for each field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

    private val buttonAdapter: JsonAdapter<ButtonDto?> = moshi.adapter(ButtonDto::class.java,
      emptySet(), "button")

    /**
     * The capacity of 48 is the 21 characters of the prefix with its parenthesis, plus 26 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(DeepLinkMarketingBannerDto)")
    }

    override fun fromJson(reader: JsonReader): DeepLinkMarketingBannerDto {
        var id: String? = null
        var trackingId: String? = null
        var deeplink: String? = null
        var title: String? = null
        var titleColor: String? = null
        var subtitle: String? = null
        var subtitleColor: String? = null
        var thumbnailImageUrl: String? = null
        var videoUrl: String? = null
        var button: ButtonDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched name is left unconsumed by selectName, so skipName has to run
                    // before skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                reader)
                1 -> trackingId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trackingId",
                "trackingId", reader)
                // The error names both the Kotlin property deeplink and the JSON key deepLink,
                // since they differ in case.
                2 -> deeplink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deeplink",
                "deepLink", reader)
                3 -> title = nullableStringAdapter.fromJson(reader)
                4 -> titleColor = nullableStringAdapter.fromJson(reader)
                5 -> subtitle = nullableStringAdapter.fromJson(reader)
                6 -> subtitleColor = nullableStringAdapter.fromJson(reader)
                7 -> thumbnailImageUrl =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnailImageUrl",
                    "thumbnailImageUrl", reader)
                8 -> videoUrl = nullableStringAdapter.fromJson(reader)
                9 -> button = buttonAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Required keys are checked only here, after the whole object has been consumed. A missing
        // id therefore surfaces after endObject, while a JSON null fails earlier, inside the loop.
        return DeepLinkMarketingBannerDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            trackingId = trackingId ?: throw Util.missingProperty("trackingId", "trackingId",
            reader),
            deeplink = deeplink ?: throw Util.missingProperty("deeplink", "deepLink", reader),
            title = title,
            titleColor = titleColor,
            subtitle = subtitle,
            subtitleColor = subtitleColor,
            thumbnailImageUrl = thumbnailImageUrl ?: throw Util.missingProperty("thumbnailImageUrl",
            "thumbnailImageUrl", reader),
            videoUrl = videoUrl,
            button = button,
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeepLinkMarketingBannerDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("trackingId")
        stringAdapter.toJson(writer, value_.trackingId)
        writer.name("deepLink")
        stringAdapter.toJson(writer, value_.deeplink)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("titleColor")
        nullableStringAdapter.toJson(writer, value_.titleColor)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value_.subtitle)
        writer.name("subtitleColor")
        nullableStringAdapter.toJson(writer, value_.subtitleColor)
        writer.name("thumbnailImageUrl")
        stringAdapter.toJson(writer, value_.thumbnailImageUrl)
        writer.name("videoUrl")
        nullableStringAdapter.toJson(writer, value_.videoUrl)
        writer.name("button")
        buttonAdapter.toJson(writer, value_.button)
        writer.endObject()
    }
}
