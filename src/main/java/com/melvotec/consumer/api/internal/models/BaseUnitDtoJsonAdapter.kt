/*
 * Converts BaseUnitDto to and from a JSON object with unit and amount keys. fromJson gathers
 * recognized keys into nullable locals and skips others. Once the object ends, it throws
 * missingProperty for any key that never appeared. toJson always writes unit first, then amount.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] generated for [BaseUnitDto].
 */
@OptIn(ExperimentalStdlibApi::class)
class BaseUnitDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BaseUnitDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("unit", "amount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "unit"
    )

    /**
     * amount goes through the Int adapter, so a value such as 2.5, or one beyond the Int range,
     * fails instead of being truncated.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(), "amount"
    )

    override fun fromJson(reader: JsonReader): BaseUnitDto {
        var unit: String? = null
        var amount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> unit = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "unit", "unit", reader
                )

                // A null here fails at once, while a missing amount fails only after the loop.
                1 -> amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "amount", "amount", reader
                )

                -1 -> {
                    // Consuming the unknown name and its value keeps the reader positioned on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // unit is checked before amount, so when both are missing the error names unit.
        return BaseUnitDto(
            unit = unit ?: throw Util.missingProperty("unit", "unit", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BaseUnitDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("unit")
        stringAdapter.toJson(writer, value_.unit)
        writer.name("amount")
        intAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }

    /**
     * 33 is the exact length: 21 for the prefix, 11 for BaseUnitDto and 1 for the parenthesis.
     */
    override fun toString(): String {
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("BaseUnitDto").append(')')
        }
    }
}
