/*
 * Reads and writes BannerDto as a JSON object with the keys type, title and subtitle. fromJson
 * matches each name against the options table and fills local variables, then builds the object
 * once the closing brace is consumed. toJson writes the three keys in a fixed order. A single
 * nullable string adapter, taken from the Moshi instance at construction, serves all three fields.
 */
package com.melvotec.consumer.library.subscriptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class BannerDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BannerDto>() {
    /**
     * The order here fixes the indexes that selectName returns: type is 0, title is 1 and subtitle
     * is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "title", "subtitle")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "type")

    override fun fromJson(reader: JsonReader): BannerDto {
        var type: String? = null
        var title: String? = null
        var subtitle: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last one wins; a key that never
            // appears leaves its field null.
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader)
                1 -> title = stringAdapter.fromJson(reader)
                2 -> subtitle = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BannerDto(
            type = type,
            title = title,
            subtitle = subtitle,
        )
    }

    override fun toJson(writer: JsonWriter, value_: BannerDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.endObject()
    }

    public override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("BannerDto").append(')') }
}
