/*
 * Reads and writes HelpCenterTopicsDto as a JSON object with the keys "title", "date" and
 * "sections". fromJson reads keys in any order into nullable locals and skips unknown ones. It
 * then checks that date and sections were both seen before calling the constructor. toJson writes
 * the three keys in the same order as the options list.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HelpCenterTopicsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HelpCenterTopicsDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title", "date", "sections"
    )
    private val titleAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")
    private val dateAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "date")
    /**
     * Sections are requested as a parameterized List of HelpCenterSectionDto, so Moshi builds a
     * list adapter around the element type's adapter.
     */
    private val sectionsAdapter: JsonAdapter<List<HelpCenterSectionDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, HelpCenterSectionDto::class.java),
            emptySet(),
            "sections",
        )

    override fun fromJson(reader: JsonReader): HelpCenterTopicsDto {
        reader.beginObject()
        var title: String? = null
        var date: String? = null
        var sections: List<HelpCenterSectionDto>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A title that is null in the JSON and a title that is absent both leave it null,
                // and neither raises an error.
                0 -> title = titleAdapter.fromJson(reader)
                1 -> date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
                2 -> sections = sectionsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sections", "sections", reader)
            }
        }
        reader.endObject()
        // These checks run only after endObject, so an object missing "date" fails only once it
        // has been fully consumed. An explicit null for date or sections fails earlier, in the
        // loop.
        if (date == null) throw Util.missingProperty("date", "date", reader)
        if (sections == null) throw Util.missingProperty("sections", "sections", reader)
        return HelpCenterTopicsDto(title, date, sections)
    }

    override fun toJson(writer: JsonWriter, value_: HelpCenterTopicsDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("date")
        dateAdapter.toJson(writer, value_.date)
        writer.name("sections")
        sectionsAdapter.toJson(writer, value_.sections)
        writer.endObject()
    }


    override fun toString(): String {
        return buildString(41) {
            append("GeneratedJsonAdapter(")
            append("HelpCenterTopicsDto")
            append(')')
        }
    }
}
