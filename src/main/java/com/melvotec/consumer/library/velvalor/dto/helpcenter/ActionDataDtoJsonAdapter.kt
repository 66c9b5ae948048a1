/*
 * Maps ActionDataDto to and from a JSON object with the keys topic and url. Neither field is
 * required, so fromJson makes no null or missing checks. An absent key, or a key whose adapter
 * returns null, leaves its field null. Unknown keys are skipped.
 */
package com.melvotec.consumer.library.velvalor.dto.helpcenter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ActionDataDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ActionDataDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("topic", "url")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "topic")

    override fun toString(): String = "GeneratedJsonAdapter(ActionDataDto)"

    override fun fromJson(reader: JsonReader): ActionDataDto {
        reader.beginObject()
        var topic: String? = null
        var url: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> topic = stringAdapter.fromJson(reader)
                1 -> url = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ActionDataDto(topic, url)
    }

    override fun toJson(writer: JsonWriter, value_: ActionDataDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both keys are written in a fixed order. Unless the writer is set to serialize nulls, a
        // null field is left out rather than written as null.
        writer.name("topic")
        stringAdapter.toJson(writer, value_.topic)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
