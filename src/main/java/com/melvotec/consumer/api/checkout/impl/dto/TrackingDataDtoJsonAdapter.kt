/*
 * Reads and writes a TrackingDataDto as a JSON object with three optional string keys. A single
 * String adapter serves all three fields. fromJson assigns each recognised key's value directly,
 * keeps nulls, skips unknown keys, and never throws for a missing field. toJson writes name,
 * content and value in that order.
 */
package com.melvotec.consumer.api.checkout.impl.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TrackingDataDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TrackingDataDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "content", "value")

    /**
     * Although it is labelled "name" in the lookup, this one adapter is reused for content and
     * value as well.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name",
    )

    override fun fromJson(reader: JsonReader): TrackingDataDto {
        var name: String? = null
        var content: String? = null
        var value: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For {"name":"x","value":null,"extra":1}, name becomes "x", value is null,
                // content stays null because it is absent, and extra is skipped.
                0 -> name = stringAdapter.fromJson(reader)
                1 -> content = stringAdapter.fromJson(reader)
                2 -> value = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return TrackingDataDto(
            name = name,
            content = content,
            value = value,
        )
    }

    /**
     * Inside this method, value is the parameter, so value.value below reads the DTO's own value
     * property.
     */
    override fun toJson(writer: JsonWriter, value: TrackingDataDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        with(writer) {
            name("name")
            stringAdapter.toJson(this, value.name)
        }
        with(writer) {
            name("content")
            stringAdapter.toJson(this, value.content)
        }
        // Null fields are passed straight to the writer, which decides by its serializeNulls
        // setting whether the key is emitted.
        with(writer) {
            name("value")
            stringAdapter.toJson(this, value.value)
        }
        writer.endObject()
    }

    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(TrackingDataDto)") }
}
