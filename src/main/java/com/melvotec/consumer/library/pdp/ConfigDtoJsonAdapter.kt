/*
 * Reads and writes ConfigDto as a JSON object with one optional key: fromJson walks the object,
 * keeps the key it knows and skips the rest, and toJson writes that key back.
 */
package com.melvotec.consumer.library.pdp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Handles the single nullable `backgroundColor` String field.
 */
internal class ConfigDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigDto>() {

    /**
     * Index 0 here must match the 0 branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("backgroundColor")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "backgroundColor")

    override fun fromJson(reader: JsonReader): ConfigDto {
        var backgroundColor: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null or an absent key leaves backgroundColor null; a repeated key keeps
                // the last value.
                0 -> backgroundColor = stringAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ConfigDto(backgroundColor = backgroundColor)
    }

    override fun toJson(writer: JsonWriter, value: ConfigDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("backgroundColor")
        stringAdapter.toJson(writer, value.backgroundColor)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConfigDto)"
}
