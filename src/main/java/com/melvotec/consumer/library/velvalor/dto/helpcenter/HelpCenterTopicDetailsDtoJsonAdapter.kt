/*
 * Moshi adapter between HelpCenterTopicDetailsDto and a JSON object keyed topic, title,
 * description and cta_ext. fromJson matches each key to its option index, stores the decoded
 * string in a local and builds the DTO after endObject. Only topic is mandatory. toJson writes all
 * four keys in that fixed order.
 */
package com.melvotec.consumer.library.velvalor.dto.helpcenter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class HelpCenterTopicDetailsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<HelpCenterTopicDetailsDto>() {

    /**
     * Option indices follow this order, so 0 is topic and 3 is cta_ext. Reordering here requires
     * renumbering the when branches to match.
     */
    private val options = JsonReader.Options.of("topic", "title", "description", "cta_ext")

    private val typeAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type"
    )

    /**
     * One String adapter serves all three optional fields. Its label says title, but it also reads
     * description and cta_ext.
     */
    private val optionalStringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )

    override fun fromJson(reader: JsonReader): HelpCenterTopicDetailsDto {
        var type: String? = null
        var title: String? = null
        var description: String? = null
        var ctaText: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors name both the Kotlin property type and the JSON key topic, so a null
                // topic reports property type at key topic.
                0 -> type = this.typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "topic", reader)

                1 -> title = this.optionalStringAdapter.fromJson(reader)

                2 -> description = this.optionalStringAdapter.fromJson(reader)

                3 -> ctaText = this.optionalStringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return HelpCenterTopicDetailsDto(
            type ?: throw Util.missingProperty("type", "topic", reader),
            title,
            description,
            ctaText,
        )
    }

    override fun toJson(writer: JsonWriter, value: HelpCenterTopicDetailsDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("topic")
        typeAdapter.toJson(writer, value.type)

        writer.name("title")
        optionalStringAdapter.toJson(writer, value.title)

        writer.name("description")
        optionalStringAdapter.toJson(writer, value.description)

        writer.name("cta_ext")
        optionalStringAdapter.toJson(writer, value.ctaText)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HelpCenterTopicDetailsDto)"
}
