/*
 * Turns LabelDto into JSON and back using Moshi's streaming reader and writer. Parsing maps each
 * key to an index through a fixed options table and collects values into locals. It then builds
 * the object and fails if text never appeared. Writing always emits all three keys in a fixed
 * order.
 */
package com.melvotec.consumer.library.pdp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LabelDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LabelDto>() {

    /**
     * The index of each name here must match the when branches in fromJson: 0 is text, 1 is
     * textColor and 2 is backgroundColor.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "textColor", "backgroundColor")

    private val textAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "text")

    private val textColorAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "textColor")

    override fun fromJson(
        reader: JsonReader
    ): LabelDto {
        var text: String? = null
        var textColor: String? = null
        var backgroundColor: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for text throws here. A missing text key is only
                    // caught after the loop.
                    text = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                        "text", reader)
                }
                1 -> textColor = textColorAdapter.fromJson(reader)
                // Both color fields reuse the one String adapter, so an explicit null is stored as
                // null rather than rejected.
                2 -> backgroundColor = textColorAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"text":"Sale","foo":1} gives text Sale with both colors null, because foo
        // was skipped.
        return LabelDto(
            text = text ?: throw Util.missingProperty("text", "text", reader),
            textColor = textColor,
            backgroundColor = backgroundColor
        )
    }

    override fun toJson(writer: JsonWriter, value_: LabelDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("text")
        textAdapter.toJson(writer, value_.text)
        writer.name("textColor")
        textColorAdapter.toJson(writer, value_.textColor)
        writer.name("backgroundColor")
        textColorAdapter.toJson(writer, value_.backgroundColor)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"LabelDto"})"
}
