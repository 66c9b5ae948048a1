/*
 * Converts OrderHistoryDto to and from a JSON object whose only used key is "orders". Its list
 * elements go through the adapter Moshi provides for OrderDetailDto. Other keys are skipped, and
 * the list must be present and non-null.
 */
package com.melvotec.consumer.library.velvalor.dto.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class OrderHistoryDtoJsonAdapter(moshi: Moshi) : JsonAdapter<OrderHistoryDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("orders")

    private val ordersAdapter: JsonAdapter<List<OrderDetailDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, OrderDetailDto::class.java),
            emptySet(),
            "orders"
        )

    override fun fromJson(reader: JsonReader): OrderHistoryDto {
        reader.beginObject()
        var orders: List<OrderDetailDto>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here, while a missing key throws only after
                // endObject, so the two errors differ.
                0 -> orders = ordersAdapter.fromJson(reader)
                    ?: throw unexpectedNull("orders", "orders", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OrderHistoryDto(
            orders = orders ?: throw missingProperty("orders", "orders", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OrderHistoryDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The "orders" key is written even when the list is empty, giving an empty JSON array.
        writer.beginObject()
        writer.name("orders")
        ordersAdapter.toJson(writer, value.orders)
        writer.endObject()
    }

    /**
     * Capacity 37 equals 21 prefix characters plus 15 for the type name plus 1.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("OrderHistoryDto").append(')')
    }
}
