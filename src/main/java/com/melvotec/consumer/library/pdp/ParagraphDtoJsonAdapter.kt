/*
 * Converts ParagraphDto to and from JSON; every key is optional, so fromJson does not throw for a
 * missing or null field, and unknown keys are skipped. title and content share one string adapter,
 * while additionalInfo goes through a list adapter that hands each element on as a RowDto.
 */
package com.melvotec.consumer.library.pdp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Handles nullable `title`, `content`, and a nullable list `additionalInfo`.
 */
internal class ParagraphDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ParagraphDto>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "content", "additionalInfo")

    /**
     * Shared by title and content, since both are nullable strings with no qualifiers.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Elements become RowDto objects, whose key and value are declared non-null.
     */
    private val additionalInfoListAdapter: JsonAdapter<List<RowDto>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, RowDto::class.java),
            emptySet(), "additionalInfo"
        )

    override fun fromJson(reader: JsonReader): ParagraphDto {
        var title: String? = null
        var content: String? = null
        var additionalInfo: List<RowDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                1 -> content = stringAdapter.fromJson(reader)
                // A JSON null stores null, while an empty array stores an empty list, so callers
                // can tell the two apart.
                2 -> additionalInfo = additionalInfoListAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ParagraphDto(
            title = title,
            content = content,
            additionalInfo = additionalInfo,
        )
    }

    /**
     * Writes title, content and additionalInfo in that order, whatever order they arrived in.
     */
    override fun toJson(writer: JsonWriter, value: ParagraphDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("additionalInfo")
        additionalInfoListAdapter.toJson(writer, value.additionalInfo)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ParagraphDto)"
}
