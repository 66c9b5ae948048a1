/*
 * Reads and writes SearchSuggestionResponseDto in the same shape as the search response adapter:
 * query_id as a string and suggestions as a list whose element adapter comes from a parameterized
 * List type. fromJson collects both into locals while it scans and skips unknown keys. It builds
 * the DTO only after endObject, once both keys have been seen.
 */
package com.melvotec.consumer.library.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class SearchSuggestionResponseDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchSuggestionResponseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("query_id", "suggestions")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "queryId")

    /**
     * The parameterized type keeps SuggestionDto as the element type, so each array entry is
     * decoded as an object with a text key.
     */
    private val suggestionsAdapter: JsonAdapter<List<SuggestionDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SuggestionDto::class.java),
            emptySet(),
            "suggestions"
        )

    override fun fromJson(reader: JsonReader): SearchSuggestionResponseDto {
        var queryId: String? = null
        var suggestions: List<SuggestionDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> queryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "queryId",
                    "query_id",
                    reader
                )

                1 -> suggestions = suggestionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "suggestions",
                    "suggestions",
                    reader
                )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example {"query_id":"q1"} reaches this point with suggestions still null and fails
        // with a missing-property error naming suggestions, while
        // {"query_id":"q1","suggestions":[]} succeeds with an empty list.
        return SearchSuggestionResponseDto(
            queryId = queryId ?: throw Util.missingProperty("queryId", "query_id", reader),
            suggestions = suggestions ?: throw Util.missingProperty("suggestions", "suggestions", reader)
        )
    }

    /**
     * Keys are written in the order query_id, then suggestions.
     */
    override fun toJson(writer: JsonWriter, value: SearchSuggestionResponseDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("query_id")
        stringAdapter.toJson(writer, value.queryId)
        writer.name("suggestions")
        suggestionsAdapter.toJson(writer, value.suggestions)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("SearchSuggestionResponseDto").append(')')
    }
}
