/*
 * Accepts any JSON object for SearchBarDto by skipping every entry, and writes the DTO back as an
 * empty object {}.
 */
package com.melvotec.consumer.api.internal.models.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SearchBarDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchBarDto>() {
    /**
     * With no names listed, selectName returns -1 for every key, so the loop only ever takes the
     * skip branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("SearchBarDto").append(')')
        }

    override fun fromJson(reader: JsonReader): SearchBarDto {
        // Input that is not an object, such as an array or a string, fails here because
        // beginObject expects an object start.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A new, empty instance is returned each time, whatever the object held.
        return SearchBarDto()
    }

    override fun toJson(writer: JsonWriter, value: SearchBarDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
