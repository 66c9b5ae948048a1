/*
 * Moshi adapter for HelpCenterTopicsDto, the outer object that nests sections, which in turn nest
 * topic details. fromJson reads title, date and sections in any order and hands the sections array
 * to a list adapter built on HelpCenterSectionDto. It checks the two required fields only after
 * the object is closed. toJson writes title, date and sections in that order.
 */
package com.melvotec.consumer.library.velvalor.dto.helpcenter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class HelpCenterTopicsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<HelpCenterTopicsDto>() {

    private val options = JsonReader.Options.of("title", "date", "sections")

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )

    /**
     * Date is held as a raw string, and no parsing or format check happens here.
     */
    private val dateAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "date"
    )

    private val sectionsAdapter: JsonAdapter<List<HelpCenterSectionDto>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            HelpCenterSectionDto::class.java
        ),
        emptySet(),
        "sections"
    )

    override fun fromJson(reader: JsonReader): HelpCenterTopicsDto {
        var title: String? = null
        var date: String? = null
        var sections: List<HelpCenterSectionDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here: a missing or null title leaves the local at null,
                // which the constructor accepts.
                0 -> title = this.titleAdapter.fromJson(reader)

                1 -> date = this.dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)

                // An inner failure, such as a section missing topics, propagates out of this call
                // and aborts the whole parse.
                2 -> sections = this.sectionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sections", "sections", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"date":"x","sections":[]} builds a DTO with a null title and empty sections,
        // while omitting date throws before sections is checked.
        return HelpCenterTopicsDto(
            title,
            date ?: throw Util.missingProperty("date", "date", reader),
            sections ?: throw Util.missingProperty("sections", "sections", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: HelpCenterTopicsDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)

        writer.name("date")
        dateAdapter.toJson(writer, value.date)

        writer.name("sections")
        sectionsAdapter.toJson(writer, value.sections)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HelpCenterTopicsDto)"
}
