/*
 * Maps a JSON object with a single id key to HelpCenterImageUploadDto and back. fromJson skips any
 * other keys and throws if id is null or never appears, so every result it returns carries an id.
 * toJson writes only that key.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HelpCenterImageUploadDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HelpCenterImageUploadDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * The capacity of 46 equals 21 prefix characters, 24 for the class name and one closing
     * parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("HelpCenterImageUploadDto").append(')')
    }

    override fun fromJson(reader: JsonReader): HelpCenterImageUploadDto {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Null and absence are reported separately. A null value fails here with
                // unexpectedNull, and a missing key fails after endObject with missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HelpCenterImageUploadDto(
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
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
