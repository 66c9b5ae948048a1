/*
 * Moshi adapter mapping HelpCenterSectionDto to a JSON object with title and topics keys. Reading
 * hands the topics array to a list adapter that Moshi resolves for HelpCenterTopicDetailsDto, so
 * that type's adapter parses each element. Title may be absent or null, while topics must be
 * present and non-null. Writing emits title and then topics.
 */
package com.melvotec.consumer.library.velvalor.dto.helpcenter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class HelpCenterSectionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<HelpCenterSectionDto>() {

    private val options = JsonReader.Options.of("title", "topics")

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )

    /**
     * Types.newParameterizedType keeps the List element type, which a plain class token would lose
     * to erasure.
     */
    private val topicsAdapter: JsonAdapter<List<HelpCenterTopicDetailsDto>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            HelpCenterTopicDetailsDto::class.java
        ),
        emptySet(),
        "topics"
    )

    override fun fromJson(reader: JsonReader): HelpCenterSectionDto {
        var title: String? = null
        var topics: List<HelpCenterTopicDetailsDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = this.titleAdapter.fromJson(reader)

                1 -> topics = this.topicsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topics", "topics", reader)

                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so the name must be
                    // skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"title":"A"} arrives here with topics still null and fails as missing, while
        // {"topics":[]} yields a section with a null title and no topics.
        return HelpCenterSectionDto(
            title,
            topics ?: throw Util.missingProperty("topics", "topics", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: HelpCenterSectionDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("topics")
        topicsAdapter.toJson(writer, value.topics)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HelpCenterSectionDto)"
}
