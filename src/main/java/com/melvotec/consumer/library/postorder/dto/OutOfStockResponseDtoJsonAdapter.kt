/*
 * Converts OutOfStockResponseDto to and from JSON through a streaming reader and writer. fromJson
 * hands the nested object to outOfStockDataAdapter, skips any other key, and builds the DTO only
 * after the closing brace. A missing or null out_of_stock therefore fails instead of producing a
 * partial object. toJson writes the single key back.
 */
package com.melvotec.consumer.library.postorder.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class OutOfStockResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<OutOfStockResponseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("out_of_stock")

    private val outOfStockDataAdapter: JsonAdapter<OutOfStockDataDto> =
        moshi.adapter(OutOfStockDataDto::class.java, emptySet(), "outOfStockData")

    override fun fromJson(reader: JsonReader): OutOfStockResponseDto? {
        var outOfStockData: OutOfStockDataDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for out_of_stock and -1 for any other key. A repeated
            // out_of_stock overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> outOfStockData = outOfStockDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "outOfStockData", "out_of_stock", reader,
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OutOfStockResponseDto(
            outOfStockData = outOfStockData ?: throw Util.missingProperty(
                "outOfStockData", "out_of_stock", reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, `value`: OutOfStockResponseDto?) {
        if (`value` == null) {
            // Null is rejected here, so callers that need nullable output wrap the adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("out_of_stock")
        outOfStockDataAdapter.toJson(writer, `value`.outOfStockData)
        writer.endObject()
    }

    /**
     * The capacity 43 is the exact length: 21 for the prefix, 21 for the class name and 1 for the
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("OutOfStockResponseDto").append(')')
    }
}
