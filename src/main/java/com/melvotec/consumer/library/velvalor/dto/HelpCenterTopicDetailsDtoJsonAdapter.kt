/*
 * Converts between JSON objects and HelpCenterTopicDetailsDto using Moshi. The JSON key "topic"
 * fills the type property and must be present and non-null. "title", "description" and "cta_ext"
 * are optional strings, all decoded by one shared adapter. fromJson collects values into locals in
 * whatever order the keys arrive and builds the object only after the whole JSON object is read.
 * toJson writes the four keys back in a fixed order.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HelpCenterTopicDetailsDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<HelpCenterTopicDetailsDto>() {
    /**
     * selectName returns the index of a key in this list, so 0 is "topic" and 3 is "cta_ext".
     * Reordering these strings changes which branch of fromJson handles each key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "topic", "title", "description", "cta_ext"
    )
    private val typeAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val titleAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): HelpCenterTopicDetailsDto {
        reader.beginObject()
        var type: String? = null
        var title: String? = null
        var description: String? = null
        var ctaExtra: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume a name it returns -1 for, so the unknown name
                    // must be skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "topic", reader)
                }

                1 -> title = titleAdapter.fromJson(reader)
                2 -> description = titleAdapter.fromJson(reader)
                3 -> ctaExtra = titleAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A "topic" key that never appeared leaves type null and is reported here as missing. An
        // explicit JSON null for it fails earlier, inside the loop, as an unexpected null.
        if (type == null) throw Util.missingProperty("type", "topic", reader)
        return HelpCenterTopicDetailsDto(type, title, description, ctaExtra)
    }

    override fun toJson(writer: JsonWriter, value_: HelpCenterTopicDetailsDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("topic")
        typeAdapter.toJson(writer, value_.type)
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("description")
        titleAdapter.toJson(writer, value_.description)
        writer.name("cta_ext")
        titleAdapter.toJson(writer, value_.ctaText)
        writer.endObject()
    }


    override fun toString(): String {
        return buildString(47) {
            append("GeneratedJsonAdapter(")
            append("HelpCenterTopicDetailsDto")
            append(')')
        }
    }
}
