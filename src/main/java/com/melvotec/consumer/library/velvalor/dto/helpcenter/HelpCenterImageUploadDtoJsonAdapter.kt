/*
 * Converts HelpCenterImageUploadDto to and from a JSON object whose only known key is id. fromJson
 * skips every other member, so {"id":"a","extra":1} yields id "a". It fails through unexpectedNull
 * when id holds null. It fails through missingProperty, after the closing brace, when id never
 * appears. toJson writes only the id member.
 */
package com.melvotec.consumer.library.velvalor.dto.helpcenter

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HelpCenterImageUploadDtoJsonAdapter(moshi: Moshi) : JsonAdapter<HelpCenterImageUploadDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(HelpCenterImageUploadDto)"

    override fun fromJson(reader: JsonReader): HelpCenterImageUploadDto {
        reader.beginObject()
        var id: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If the id key repeats, each read overwrites the one before, so the last
                // occurrence wins.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
            }
        }
        reader.endObject()
        if (id == null) throw Util.missingProperty("id", "id", reader)
        return HelpCenterImageUploadDto(id)
    }

    override fun toJson(writer: JsonWriter, value_: HelpCenterImageUploadDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
