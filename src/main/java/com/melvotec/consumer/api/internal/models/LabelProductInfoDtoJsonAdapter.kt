/*
 * Converts JSON objects with text, textColor and backgroundColor keys to LabelProductInfoDto and
 * back, where all three values are required strings. fromJson gathers values in any order into
 * locals and only then builds the DTO. A null value therefore fails immediately, while an absent
 * key fails only after the whole object has been read.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import unnamed.ScaleUpdater

internal class LabelProductInfoDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LabelProductInfoDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("text", "textColor", "backgroundColor")

    /**
     * One String delegate reads and writes all three fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "text")

    override fun fromJson(reader: JsonReader): LabelProductInfoDto {
        var text: String? = null
        var textColor: String? = null
        var backgroundColor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for text throws unexpectedNull at once, and the two colour keys
                    // below behave the same way.
                    text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "text", "text", reader
                    )
                }

                1 -> {
                    textColor =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "textColor", "textColor", reader
                        )
                }

                2 -> {
                    backgroundColor =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "backgroundColor", "backgroundColor", reader
                        )
                }

                -1 -> {
                    // Unknown keys are skipped together with their values, since selectName leaves
                    // them unconsumed.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"text": "a", "backgroundColor": "b"} leaves textColor null, so missingProperty
        // is thrown naming textColor.
        return LabelProductInfoDto(
            text = text ?: throw Util.missingProperty("text", "text", reader),
            textColor = textColor
                ?: throw Util.missingProperty("textColor", "textColor", reader),
            backgroundColor = backgroundColor
                ?: throw Util.missingProperty("backgroundColor", "backgroundColor", reader),
        )
    }

    /**
     * Nulls are refused, and keys are always written in the order text, textColor,
     * backgroundColor.
     */
    override fun toJson(writer: JsonWriter, value: LabelProductInfoDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("textColor")
        stringAdapter.toJson(writer, value.textColor)
        writer.name("backgroundColor")
        stringAdapter.toJson(writer, value.backgroundColor)
        writer.endObject()
    }

    override fun toString(): String =
        ScaleUpdater.buildString(41, "GeneratedJsonAdapter(LabelProductInfoDto)")
}
