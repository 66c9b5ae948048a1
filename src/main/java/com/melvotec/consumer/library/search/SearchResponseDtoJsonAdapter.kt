/*
 * Parses and writes SearchResponseDto, reading query_id as a string and sections as a List of
 * DynamicSearchSectionDto whose element adapter Moshi resolves through the parameterized type.
 * Both keys are required and non-null, and unknown keys are skipped. Errors report the Kotlin
 * property name queryId alongside the JSON name query_id.
 */
package com.melvotec.consumer.library.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class SearchResponseDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchResponseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("query_id", "sections")

    /**
     * The JSON key query_id differs from the property name queryId, which is why the options table
     * and the error calls use different strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "queryId")

    /**
     * Types.newParameterizedType builds List<DynamicSearchSectionDto> at runtime, because a plain
     * class literal would lose the element type through erasure.
     */
    private val sectionsAdapter: JsonAdapter<List<DynamicSearchSectionDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, DynamicSearchSectionDto::class.java),
            emptySet(),
            "sections"
        )

    override fun fromJson(reader: JsonReader): SearchResponseDto {
        var queryId: String? = null
        var sections: List<DynamicSearchSectionDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> queryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "queryId",
                    "query_id",
                    reader
                )

                // A null sections value throws, but an empty array is accepted and yields an empty
                // list.
                1 -> sections = sectionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "sections",
                    "sections",
                    reader
                )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SearchResponseDto(
            queryId = queryId ?: throw Util.missingProperty("queryId", "query_id", reader),
            sections = sections ?: throw Util.missingProperty("sections", "sections", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchResponseDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("query_id")
        stringAdapter.toJson(writer, value.queryId)
        writer.name("sections")
        sectionsAdapter.toJson(writer, value.sections)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("SearchResponseDto").append(')')
    }
}
