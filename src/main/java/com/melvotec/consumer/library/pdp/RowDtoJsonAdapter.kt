/*
 * Converts RowDto to and from a JSON object with two required string members, "key" and "value".
 * fromJson reads both into nullable locals in one pass and builds the RowDto only after endObject.
 * toJson writes the two names in a fixed order through one shared String adapter.
 */
package com.melvotec.consumer.library.pdp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [RowDto].
 */
@Suppress("CyclomaticComplexMethod", "MagicNumber")
class RowDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RowDto>() {
    private val options = JsonReader.Options.of("key", "value")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "key")

    override fun fromJson(reader: JsonReader): RowDto {
        var key: String? = null
        var valueField: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options, and that member is skipped along
            // with its value. If a name repeats, it is read again and the later value replaces the
            // earlier one.
            when (reader.selectName(options)) {
                0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                // A JSON null fails here at once; the error labels the property "value__" and the
                // JSON name "value".
                1 -> valueField = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absence is checked only after the whole object is consumed: {"key":"a"} reads fully,
        // then throws missingProperty for value.
        return RowDto(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            value = valueField ?: throw Util.missingProperty("value__", "value", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RowDto?,
    ) {
        val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RowDto)"
}
