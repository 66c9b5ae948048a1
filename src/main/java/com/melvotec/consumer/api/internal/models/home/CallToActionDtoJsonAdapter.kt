/*
 * Reads and writes CallToActionDto as a JSON object with keys title and url, using one nullable
 * String adapter for both. No missing or null key makes fromJson fail: an absent key leaves its
 * field null, and unknown keys are skipped.
 */
package com.melvotec.consumer.api.internal.models.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CallToActionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CallToActionDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "url")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

    /**
     * The capacity of 37 equals the length of the appended text: 21 characters for the prefix and
     * opening parenthesis, 15 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(CallToActionDto)")
    }

    override fun fromJson(reader: JsonReader): CallToActionDto {
        var title: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                1 -> url = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CallToActionDto(
            title = title,
            url = url,
        )
    }

    override fun toJson(writer: JsonWriter, value_: CallToActionDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
