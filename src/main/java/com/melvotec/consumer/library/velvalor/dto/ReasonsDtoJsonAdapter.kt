/*
 * Converts ReasonsDto to and from JSON through Moshi's streaming API. fromJson scans the object's
 * keys into three nullable locals, skipping unrecognised keys. It builds the DTO only once all
 * three were seen with non-null values. toJson writes reason_key, reason_title and requires_photo
 * in that order.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ReasonsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ReasonsDto>() {

    private val options = JsonReader.Options.of(
        "reason_key",
        "reason_title",
        "requires_photo"
    )

    /**
     * Shared by both reason_key and reason_title.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "key"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "requiresPhoto"
    )

    override fun fromJson(reader: JsonReader): ReasonsDto {
        var key: String? = null
        var title: String? = null
        var requiresPhoto: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // With three options, selectName yields only -1, 0, 1 or 2, so this when needs no else
            // branch.
            when (reader.selectName(options)) {
                0 -> {
                    key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "key",
                        "reason_key",
                        reader
                    )
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title",
                        "reason_title",
                        reader
                    )
                }
                2 -> {
                    // A JSON string such as "true" is not a boolean token, so the boolean adapter
                    // rejects it rather than converting it.
                    requiresPhoto = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "requiresPhoto",
                        "requires_photo",
                        reader
                    )
                }
                -1 -> {
                    // Skipping both the name and its value keeps the reader positioned at the next
                    // key, which hasNext relies on.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Constructor checks run in order: an object with only requires_photo reports key as
        // missing, and {} does the same.
        return ReasonsDto(
            key = key ?: throw Util.missingProperty("key", "reason_key", reader),
            title = title ?: throw Util.missingProperty("title", "reason_title", reader),
            requiresPhoto = requiresPhoto ?: throw Util.missingProperty(
                "requiresPhoto",
                "requires_photo",
                reader
            )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ReasonsDto?
    ) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("reason_key")
        stringAdapter.toJson(writer, value.key)
        writer.name("reason_title")
        stringAdapter.toJson(writer, value.title)
        writer.name("requires_photo")
        // requiresPhoto is a non-null Boolean, so this always writes true or false.
        booleanAdapter.toJson(writer, value.requiresPhoto)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReasonsDto)"
}
