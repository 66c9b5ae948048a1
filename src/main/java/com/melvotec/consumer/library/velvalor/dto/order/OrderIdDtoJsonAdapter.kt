/*
 * Converts OrderIdDto to and from a JSON object holding a single required string under "id". Any
 * other key is skipped, and a missing or null id throws.
 */
package com.melvotec.consumer.library.velvalor.dto.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class OrderIdDtoJsonAdapter(moshi: Moshi) : JsonAdapter<OrderIdDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "id"
    )

    override fun fromJson(reader: JsonReader): OrderIdDto {
        reader.beginObject()
        var id: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "id" appears more than once, the last value wins.
                0 -> id = idAdapter.fromJson(reader)
                    ?: throw unexpectedNull("id", "id", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OrderIdDto(
            id = id ?: throw missingProperty("id", "id", reader)
        )
    }

    /**
     * Rejects null with NullPointerException; a nullSafe() wrapper writes JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value: OrderIdDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    /**
     * Capacity 32 is 21 prefix characters, 10 for the type name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("OrderIdDto").append(')')
    }
}
