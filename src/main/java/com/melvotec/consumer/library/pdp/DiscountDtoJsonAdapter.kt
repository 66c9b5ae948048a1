/*
 * Reads and writes DiscountDto as a JSON object whose text key is required: fromJson fails on a
 * null or absent value and skips unknown keys, and toJson writes text back.
 */
package com.melvotec.consumer.library.pdp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Handles the single required `text` String field.
 */
internal class DiscountDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DiscountDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("text")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "text")

    override fun fromJson(reader: JsonReader): DiscountDto {
        var text: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for text throws here at once, so the error points at this key rather
                // than at the end of the object.
                0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If the text key never appeared, missingProperty is thrown; for example {"other":1}
        // yields no DiscountDto.
        return DiscountDto(
            text = text ?: throw Util.missingProperty("text", "text", reader),
        )
    }

    /**
     * Throws on a null value; callers who want null output wrap this adapter in nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: DiscountDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DiscountDto)"
}
