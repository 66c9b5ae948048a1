/*
 * Converts EmptyDto to and from a JSON object, sharing one String adapter between headline and
 * body and passing button to the ExternalUrlButtonDto adapter. fromJson gathers fields into
 * nullable locals while it scans keys, then checks the required ones after the object is closed.
 */
package com.melvotec.consumer.library.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class EmptyDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EmptyDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("headline", "body", "button")

    /**
     * This one String adapter is reused for both headline and body.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "headline")

    private val buttonAdapter: JsonAdapter<ExternalUrlButtonDto?> =
        moshi.adapter(ExternalUrlButtonDto::class.java, emptySet(), "button")

    override fun fromJson(reader: JsonReader): EmptyDto {
        var headline: String? = null
        var body: String? = null
        var button: ExternalUrlButtonDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required string fails at once with unexpectedNull,
                // while button accepts null.
                0 -> headline = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "headline",
                    "headline",
                    reader
                )

                1 -> body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body", reader)
                2 -> button = buttonAdapter.fromJson(reader)
                -1 -> {
                    // Unrecognized keys are skipped by name and value, so extra fields in the
                    // input do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys absent from the input leave their local null, and missingProperty turns that into
        // an exception. For example {"headline":"x"} fails on body, whereas an omitted button just
        // stays null.
        return EmptyDto(
            headline = headline ?: throw Util.missingProperty("headline", "headline", reader),
            body = body ?: throw Util.missingProperty("body", "body", reader),
            button = button
        )
    }

    override fun toJson(writer: JsonWriter, value: EmptyDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("headline")
        stringAdapter.toJson(writer, value.headline)
        writer.name("body")
        stringAdapter.toJson(writer, value.body)
        writer.name("button")
        buttonAdapter.toJson(writer, value.button)
        writer.endObject()
    }

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("EmptyDto").append(')')
    }
}
