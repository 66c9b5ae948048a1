/*
 * Converts help center section JSON objects to HelpCenterSectionDto and back. The title is
 * optional, while topics must be present and non-null. Each topic element is parsed by the list
 * adapter built around HelpCenterTopicDetailsDto, so a failure in any element fails the whole
 * section. Unknown keys are skipped, and fields may arrive in any order.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HelpCenterSectionDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HelpCenterSectionDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "topics")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "title")

    /**
     * This adapter is built from a runtime parameterized type so that Moshi resolves both the List
     * container and its element adapter.
     */
    private val topicsAdapter: JsonAdapter<List<HelpCenterTopicDetailsDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            HelpCenterTopicDetailsDto::class.java), emptySet(), "topics")

    /**
     * The capacity of 42 is 21 prefix characters, plus 20 for the class name, plus one
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("HelpCenterSectionDto").append(')')
    }

    override fun fromJson(reader: JsonReader): HelpCenterSectionDto {
        var title: String? = null
        var topics: List<HelpCenterTopicDetailsDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> title = stringAdapter.fromJson(reader)
                // An empty topics array is accepted. A null array throws here, and an absent one
                // throws when the object is built.
                1 -> topics = topicsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topics",
                        "topics", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HelpCenterSectionDto(
            title = title,
            topics = topics ?: throw Util.missingProperty("topics", "topics", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: HelpCenterSectionDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("topics")
        topicsAdapter.toJson(writer, value_.topics)
        writer.endObject()
    }
}
