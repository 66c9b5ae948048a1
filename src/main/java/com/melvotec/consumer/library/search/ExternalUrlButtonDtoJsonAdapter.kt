/*
 * Maps ExternalUrlButtonDto to and from a two-key JSON object, reusing one String adapter for
 * title and url. Parsing fails on a null or missing value for either key and skips any other key.
 */
package com.melvotec.consumer.library.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ExternalUrlButtonDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExternalUrlButtonDto>() {
    /**
     * Index 0 is title and index 1 is url, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Each field has two checks. A present but null value throws inside the loop, and an absent
     * key throws after endObject, so {"title":"Open"} fails only at construction because url is
     * missing.
     */
    override fun fromJson(reader: JsonReader): ExternalUrlButtonDto {
        var title: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ExternalUrlButtonDto(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    /**
     * Writes title before url, whatever order the input used.
     */
    override fun toJson(writer: JsonWriter, value: ExternalUrlButtonDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ExternalUrlButtonDto").append(')')
    }
}
