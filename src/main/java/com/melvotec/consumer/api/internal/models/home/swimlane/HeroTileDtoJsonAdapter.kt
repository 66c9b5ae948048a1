/*
 * Reads and writes HeroTileDto as a JSON object with four string keys. Two String adapters serve
 * all the fields: titleAdapter for the optional title and backgroundColor, and imageAdapter for
 * the required image and deeplink. The required fields are checked for null as they are read and
 * for absence after endObject. toJson writes the keys in options order.
 */
package com.melvotec.consumer.api.internal.models.home.swimlane

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class HeroTileDtoJsonAdapter(moshi: Moshi) : JsonAdapter<HeroTileDto>() {
    /**
     * Index positions drive the when in fromJson: title is 0, image is 1, backgroundColor is 2 and
     * deeplink is 3.
     */
    public val options: JsonReader.Options = JsonReader.Options.of("title", "image",
        "backgroundColor", "deeplink")

    public val titleAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "title")

    public val imageAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "image")

    public override fun fromJson(reader: JsonReader): HeroTileDto {
        var title: String? = null
        var image: String? = null
        var backgroundColor: String? = null
        var deeplink: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = titleAdapter.fromJson(reader)
                1 -> image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
                    "image", reader)

                // backgroundColor reuses titleAdapter because both are optional strings, and a
                // null value is kept as null.
                2 -> backgroundColor = titleAdapter.fromJson(reader)
                // deeplink reuses imageAdapter, so the null check here, not the adapter, is what
                // makes it required.
                3 -> deeplink = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "deeplink", "deeplink", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"image":"a.png"} passes the image check but fails here on deeplink with a
        // missing-property error; title and backgroundColor would simply be null.
        return HeroTileDto(
            title = title,
            image = image ?: throw Util.missingProperty("image", "image", reader),
            backgroundColor = backgroundColor,
            deeplink = deeplink ?: throw Util.missingProperty("deeplink", "deeplink", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: HeroTileDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("image")
        imageAdapter.toJson(writer, value_.image)
        writer.name("backgroundColor")
        titleAdapter.toJson(writer, value_.backgroundColor)
        writer.name("deeplink")
        imageAdapter.toJson(writer, value_.deeplink)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(HeroTileDto)"
}
