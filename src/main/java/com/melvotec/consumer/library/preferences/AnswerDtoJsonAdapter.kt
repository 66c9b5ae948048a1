/*
 * Reads and writes AnswerDto as a JSON object with two members, "questionSlug" and
 * "selectedSlugs", both required and non-null. fromJson accepts the members in any order and skips
 * unknown names. It throws as soon as a null member is read, and for a missing member only after
 * the object closes. toJson always writes both members in a fixed order.
 */
package com.melvotec.consumer.library.preferences

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [AnswerDto].
 */
@Suppress("CyclomaticComplexMethod")
internal class AnswerDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AnswerDto>() {
    private val options = JsonReader.Options.of("questionSlug", "selectedSlugs")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "questionSlug")

    /**
     * The element type is String, so each selected slug is read as a JSON string. An empty array
     * gives an empty list, which passes the null check.
     */
    private val listAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "selectedSlugs"
        )

    override fun fromJson(reader: JsonReader): AnswerDto {
        var questionSlug: String? = null
        var selectedSlugs: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> questionSlug = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("questionSlug", "questionSlug", reader)

                1 -> selectedSlugs = listAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("selectedSlugs", "selectedSlugs", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"questionSlug":"q1"} reads cleanly through endObject, then throws
        // missingProperty for selectedSlugs.
        return AnswerDto(
            questionSlug = questionSlug ?: throw Util.missingProperty("questionSlug", "questionSlug", reader),
            selectedSlugs = selectedSlugs ?: throw Util.missingProperty("selectedSlugs", "selectedSlugs", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AnswerDto?
    ) {
        val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("questionSlug")
        stringAdapter.toJson(writer, value.questionSlug)
        writer.name("selectedSlugs")
        listAdapter.toJson(writer, value.selectedSlugs)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AnswerDto)"
}
