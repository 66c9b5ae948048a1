/*
 * Converts OrderEntryPointOrderDto to and from a JSON object with required "id" and "number"
 * string keys. One String adapter serves both fields. fromJson fails at once on an explicit null.
 * After the object closes it fails on a missing key, checking id before number. Unknown keys are
 * skipped whole, and toJson writes id and then number.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class OrderEntryPointOrderDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderEntryPointOrderDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "number")


    /**
     * Shared by both properties, since both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")


    override fun fromJson(reader: JsonReader): OrderEntryPointOrderDto {
        var id: String? = null
        var number: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "number", reader)
                -1 -> {
                    // skipName before skipValue leaves the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OrderEntryPointOrderDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            number = number ?: throw Util.missingProperty("number", "number", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrderEntryPointOrderDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("number")
        stringAdapter.toJson(writer, value_.number)
        writer.endObject()
    }

    /**
     * 45 equals the result's length: 21 prefix characters, 23 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("OrderEntryPointOrderDto").append(')')
    }
}
