/*
 * Reads and writes an OrderCancellationDto as a JSON object with the keys refund and reason,
 * passing each value to a Moshi adapter that the constructor resolves once. fromJson fills two
 * locals while walking the object and builds the DTO after the closing brace is consumed. toJson
 * always writes both keys in a fixed order.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderCancellationDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrderCancellationDto>() {
    /**
     * The positions in this list are the indices that selectName returns, so they must stay in
     * step with the branches of the when in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("refund", "reason")

    private val refundAdapter: JsonAdapter<PriceDto?> =
        moshi.adapter<PriceDto?>(
            PriceDto::class.java,
            emptySet(),
            "refund",
        )

    private val reasonAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "reason",
        )

    override fun toString(): String = "GeneratedJsonAdapter(OrderCancellationDto)"

    override fun fromJson(reader: JsonReader): OrderCancellationDto {
        var refund: PriceDto? = null
        var reason: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that is absent and a key that holds JSON null both leave the local null, so
            // they produce the same DTO. If a key repeats, its last value wins.
            when (reader.selectName(this.options)) {
                0 -> {
                    refund = this.refundAdapter.fromJson(reader)
                }
                1 -> {
                    reason = this.reasonAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OrderCancellationDto(refund, reason)
    }

    override fun toJson(
        writer: JsonWriter,
        value: OrderCancellationDto?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("refund")
        this.refundAdapter.toJson(writer, value.refund)
        writer.name("reason")
        this.reasonAdapter.toJson(writer, value.reason)
        writer.endObject()
    }
}
