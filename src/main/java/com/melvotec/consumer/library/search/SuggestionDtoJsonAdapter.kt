/*
 * Converts SuggestionDto to and from a one-key JSON object. text must be present and non-null, and
 * any other key is skipped.
 */
package com.melvotec.consumer.library.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SuggestionDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SuggestionDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

    override fun fromJson(reader: JsonReader): SuggestionDto {
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated text key overwrites the earlier value, so the last one wins.
                0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without text, such as {}, fails here with a missing-property error instead of
        // producing a DTO.
        return SuggestionDto(
            text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SuggestionDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    /**
     * The capacity 35 matches the appended text: 21 characters of GeneratedJsonAdapter( plus 13
     * for SuggestionDto and one for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("SuggestionDto").append(')')
    }
}
