/*
 * Converts OrderDetailSimplifiedDto to and from a JSON object with required "order" and "reasons"
 * keys. The nested order is decoded by the adapter Moshi supplies for OrderDetailDto, and reasons
 * by a list adapter for ReasonsDto. fromJson reads keys in any order. It rejects an explicit null
 * as soon as it is read and rejects an absent key after the object ends.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OrderDetailSimplifiedDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrderDetailSimplifiedDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "order", "reasons"
    )
    private val orderAdapter: JsonAdapter<OrderDetailDto> =
        moshi.adapter(OrderDetailDto::class.java, emptySet(), "order")
    private val reasonsAdapter: JsonAdapter<List<ReasonsDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ReasonsDto::class.java),
            emptySet(),
            "reasons",
        )

    override fun fromJson(reader: JsonReader): OrderDetailSimplifiedDto {
        reader.beginObject()
        var order: OrderDetailDto? = null
        var reasons: List<ReasonsDto>? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the value read before it, since each branch simply
            // assigns.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> order =
                    orderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order", reader)
                1 -> reasons = reasonsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("reasons", "reasons", reader)
            }
        }
        reader.endObject()
        if (order == null) throw Util.missingProperty("order", "order", reader)
        if (reasons == null) throw Util.missingProperty("reasons", "reasons", reader)
        // The checks above guarantee both locals are non-null here, so neither default handling
        // nor reflection is needed.
        return OrderDetailSimplifiedDto(order, reasons)
    }

    override fun toJson(writer: JsonWriter, value_: OrderDetailSimplifiedDto?) {
        // The adapter itself rejects a null value. Callers that need to write null wrap it with
        // nullSafe(), which handles null before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order")
        orderAdapter.toJson(writer, value_.order)
        writer.name("reasons")
        reasonsAdapter.toJson(writer, value_.reasons)
        writer.endObject()
    }


    override fun toString(): String {
        return buildString(46) {
            append("GeneratedJsonAdapter(")
            append("OrderDetailSimplifiedDto")
            append(')')
        }
    }
}
