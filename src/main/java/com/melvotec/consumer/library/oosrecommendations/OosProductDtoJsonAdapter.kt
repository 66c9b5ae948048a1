/*
 * Moshi adapter that converts OosProductDto to and from a JSON object whose title and thumbnail
 * keys are both required non-null strings. fromJson walks the object key by key, keeps the last
 * value seen for each key and skips unknown keys. It builds the DTO only after endObject. toJson
 * writes both keys in a fixed order, and one String adapter serves both fields.
 */
package com.melvotec.consumer.library.oosrecommendations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class OosProductDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OosProductDto>() {
    /**
     * The order matters: selectName returns 0 for title and 1 for thumbnail, matching the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "thumbnail")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "title",
    )

    override fun fromJson(reader: JsonReader): OosProductDto {
        var title: String? = null
        var thumbnail: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null throws unexpectedNull at once, while an absent key is
                // caught after the loop by missingProperty; for example {"title":"A"} fails on
                // thumbnail as missing.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title",
                    "title",
                    reader,
                )
                1 -> thumbnail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "thumbnail",
                    "thumbnail",
                    reader,
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OosProductDto(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            thumbnail = thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: OosProductDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("thumbnail")
        stringAdapter.toJson(writer, value.thumbnail)
        writer.endObject()
    }

    /**
     * The capacity 35 is the exact length of GeneratedJsonAdapter(OosProductDto): 21 + 13 + 1.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("OosProductDto").append(')')
    }
}
