/*
 * Converts OrderDetailSimplifiedDto to and from a JSON object with the keys "order" and "reasons".
 * Each value is handed to an adapter obtained from the given Moshi. fromJson reads the members in
 * any order and skips unknown keys. It requires both keys to be present and non-null. toJson
 * writes both keys in a fixed order.
 */
package com.melvotec.consumer.library.velvalor.dto.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class OrderDetailSimplifiedDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<OrderDetailSimplifiedDto>() {
    /**
     * selectName returns the index of a matching key in this order (0 for "order", 1 for
     * "reasons") or -1 for any other key, so the when branches depend on this ordering.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("order", "reasons")

    private val orderAdapter: JsonAdapter<OrderDetailWrapperDto> =
        moshi.adapter(
            OrderDetailWrapperDto::class.java,
            emptySet(),
            "order"
        )

    private val reasonsAdapter = moshi.adapter<List<ReasonsDto>>(
        Types.newParameterizedType(List::class.java, ReasonsDto::class.java),
        emptySet(), "reasons"
    )

    override fun fromJson(reader: JsonReader): OrderDetailSimplifiedDto {
        reader.beginObject()
        var orderWrapper: OrderDetailWrapperDto? = null
        var reasons: List<ReasonsDto>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, while a JSON null throws instead of
                // being stored.
                0 -> orderWrapper = orderAdapter.fromJson(reader)
                    ?: throw unexpectedNull("order", "order", reader)
                1 -> reasons = reasonsAdapter.fromJson(reader)
                    ?: throw unexpectedNull("reasons", "reasons", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key is only detected here, after the whole object has been consumed, so it
        // throws a different error than an explicit null.
        return OrderDetailSimplifiedDto(
            order = orderWrapper ?: throw missingProperty("order", "order", reader),
            reasons = reasons ?: throw missingProperty("reasons", "reasons", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OrderDetailSimplifiedDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order")
        orderAdapter.toJson(writer, value.order)
        writer.name("reasons")
        reasonsAdapter.toJson(writer, value.reasons)
        writer.endObject()
    }

    /**
     * Capacity 46 is the exact length: 21 characters of prefix, 24 of type name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("OrderDetailSimplifiedDto").append(')')
    }
}
