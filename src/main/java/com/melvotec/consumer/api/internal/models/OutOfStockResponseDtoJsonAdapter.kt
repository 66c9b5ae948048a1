/*
 * Reads and writes OutOfStockResponseDto, whose single required property sits under the
 * out_of_stock key and is delegated to the adapter Moshi supplies for OutOfStockDataDto. fromJson
 * ignores any other keys. It fails with a JsonDataException when out_of_stock is null or absent.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class OutOfStockResponseDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<OutOfStockResponseDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "out_of_stock",
    )

    private val outOfStockDataAdapter: JsonAdapter<OutOfStockDataDto> = moshi.adapter(
        OutOfStockDataDto::class.java,
        emptySet(),
        "outOfStockData",
    )

    override fun fromJson(reader: JsonReader): OutOfStockResponseDto {
        var outOfStockData: OutOfStockDataDto? = null
        reader.beginObject()

        while (reader.hasNext()) {
            // A null value throws here through unexpectedNull, while a missing key is detected
            // only after endObject, by the missingProperty check. For example, {} fails with
            // missingProperty and {"out_of_stock": null} fails with unexpectedNull.
            when (reader.selectName(options)) {
                0 -> {
                    outOfStockData = outOfStockDataAdapter.fromJson(reader)
                        ?: throw unexpectedNull("outOfStockData", "out_of_stock", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return OutOfStockResponseDto(
            outOfStockData = outOfStockData ?: throw missingProperty(
                "outOfStockData",
                "out_of_stock",
                reader,
            ),
        )
    }

    /**
     * The nested object is written by the delegate adapter inside the single out_of_stock key.
     */
    override fun toJson(writer: JsonWriter, value: OutOfStockResponseDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("out_of_stock")
        outOfStockDataAdapter.toJson(writer, value.outOfStockData)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(OutOfStockResponseDto)"
    }
}
