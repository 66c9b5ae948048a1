/*
 * Converts BrazeIdResponseDto to and from JSON with Moshi, mapping the Kotlin property brazeId to
 * the JSON key braze_id. Reading walks the object once and skips every other key. It keeps the
 * last braze_id value seen, and fails if that key is absent or null. Writing emits an object
 * holding only that key.
 */
package com.melvotec.consumer.util.tracker.braze.internal

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.ScaleUpdater

public class BrazeIdResponseDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<BrazeIdResponseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("braze_id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "brazeId")

    override fun fromJson(reader: JsonReader): BrazeIdResponseDto {
        var brazeId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options, so 0 means braze_id and -1 means
            // any other key, whose name and value are both skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null here throws at once, so brazeId is only ever left null when the key
                // never appeared.
                0 -> brazeId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brazeId", "braze_id", reader)
            }
        }
        reader.endObject()
        return BrazeIdResponseDto(
            brazeId = brazeId ?: throw Util.missingProperty("brazeId", "braze_id", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        dto: BrazeIdResponseDto?,
    ) {
        // A null DTO is rejected rather than written as JSON null; callers that need null output
        // must wrap the adapter with nullSafe().
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("braze_id")
        stringAdapter.toJson(writer, dto.brazeId)
        writer.endObject()
    }

    public override fun toString(): String =
        ScaleUpdater.buildString(40, "GeneratedJsonAdapter(BrazeIdResponseDto)")
}
