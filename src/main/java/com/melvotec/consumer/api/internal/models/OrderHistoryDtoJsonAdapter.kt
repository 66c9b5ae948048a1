/*
 * Converts the JSON object {"orders": [...]} to and from OrderHistoryDto. The list adapter's
 * element type is OrderDetailDto, so Moshi's adapter for that type reads each entry. fromJson
 * requires the orders key, rejects a null list and skips unknown keys.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OrderHistoryDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrderHistoryDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("orders")

    private val ordersAdapter: JsonAdapter<List<OrderDetailDto>> =
        moshi.adapter<List<OrderDetailDto>>(
            Types.newParameterizedType(List::class.java, OrderDetailDto::class.java),
            emptySet(),
            "orders",
        )

    override fun toString(): String = "GeneratedJsonAdapter(OrderHistoryDto)"

    override fun fromJson(reader: JsonReader): OrderHistoryDto {
        var orders: List<OrderDetailDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // An empty array is accepted and yields an empty list; only a JSON null or an
                    // absent key is an error.
                    orders =
                        this.ordersAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "orders",
                            "orders",
                            reader,
                        )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // orders can still be null here only if the key never appeared, because a null value
        // already threw inside the loop.
        return OrderHistoryDto(orders = orders ?: throw Util.missingProperty("orders", "orders", reader))
    }

    override fun toJson(
        writer: JsonWriter,
        value: OrderHistoryDto?,
    ) {
        // A null DTO is refused; wrap this adapter with nullSafe() to write JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orders")
        this.ordersAdapter.toJson(writer, value.orders)
        writer.endObject()
    }
}
