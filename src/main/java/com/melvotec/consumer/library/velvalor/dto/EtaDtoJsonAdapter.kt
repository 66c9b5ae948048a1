/*
 * Converts between JSON objects with title and subtitle keys and EtaDto, treating both fields as
 * optional strings. fromJson accepts keys in any order, skips unknown ones, and leaves a field
 * null when its key is absent or its value is null. An empty object {} therefore yields an EtaDto
 * with two nulls. toJson writes both keys in order through the one shared String adapter.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EtaDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EtaDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "title")

    /**
     * The capacity of 28 matches the output length: 21 for the prefix, 6 for EtaDto and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("EtaDto").append(')')
    }

    override fun fromJson(reader: JsonReader): EtaDto {
        var title: String? = null
        var subtitle: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> title = stringAdapter.fromJson(reader)
                1 -> subtitle = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EtaDto(
            title = title,
            subtitle = subtitle
        )
    }

    override fun toJson(writer: JsonWriter, value_: EtaDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.endObject()
    }
}
