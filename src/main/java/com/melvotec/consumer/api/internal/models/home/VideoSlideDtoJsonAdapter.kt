/*
 * Reads and writes VideoSlideDto as a JSON object with the keys slug, url and button. fromJson
 * collects each known key into a local and skips any other key together with its value. It builds
 * the DTO only after endObject, so a missing required key is reported at the end, while a null one
 * fails as soon as it is read. toJson emits all three keys in options order.
 */
package com.melvotec.consumer.api.internal.models.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.melvotec.consumer.api.internal.models.home.swimlane.ButtonDto

public class VideoSlideDtoJsonAdapter(moshi: Moshi) : JsonAdapter<VideoSlideDto>() {
    public val options: JsonReader.Options = JsonReader.Options.of("slug", "url", "button")

    /**
     * Serves both slug and url, since both are non-null strings; the non-null rule itself is
     * enforced by the ?: throw checks in fromJson.
     */
    public val slugAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "slug")

    public val buttonAdapter: JsonAdapter<ButtonDto?> = moshi.adapter<ButtonDto?>(
        ButtonDto::class.java,
        emptySet(), "button")

    public override fun fromJson(reader: JsonReader): VideoSlideDto {
        var slug: String? = null
        var url: String? = null
        var button: ButtonDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers follow the order in options: slug is 0, url is 1 and button is 2,
            // with -1 for any other name.
            when (reader.selectName(options)) {
                0 -> slug = slugAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slug", "slug",
                    reader)

                1 -> url = slugAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                    reader)

                2 -> button = buttonAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A button that is absent or null stays null, but slug and url must both have been read by
        // this point.
        return VideoSlideDto(
            slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader),
            button = button
        )
    }

    public override fun toJson(writer: JsonWriter, value_: VideoSlideDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slug")
        slugAdapter.toJson(writer, value_.slug)
        writer.name("url")
        slugAdapter.toJson(writer, value_.url)
        writer.name("button")
        buttonAdapter.toJson(writer, value_.button)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(VideoSlideDto)"
}
