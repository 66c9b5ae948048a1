/*
 * Moshi adapter between IntercomUserHashDto and a JSON object with a single hash key. fromJson
 * scans the keys, decodes hash with a String adapter, discards all other keys and constructs the
 * DTO only after endObject. An absent or null hash throws. toJson writes the one key and refuses a
 * null DTO.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class IntercomUserHashDtoJsonAdapter(moshi: Moshi) : JsonAdapter<IntercomUserHashDto>() {

    private val options = JsonReader.Options.of("hash")

    private val hashAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "hash"
    )

    override fun fromJson(reader: JsonReader): IntercomUserHashDto {
        var hash: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If hash appears twice, the later value replaces the earlier one, so
                // {"hash":"a","hash":"b"} yields b.
                0 -> hash = this.hashAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hash", "hash", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return IntercomUserHashDto(
            hash ?: throw Util.missingProperty("hash", "hash", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: IntercomUserHashDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("hash")
        hashAdapter.toJson(writer, value.hash)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(IntercomUserHashDto)"
}
