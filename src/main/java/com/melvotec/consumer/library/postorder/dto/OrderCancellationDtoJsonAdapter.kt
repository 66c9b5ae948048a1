/*
 * Maps OrderCancellationDto to and from JSON with Moshi's streaming API. No field is required:
 * fromJson never throws for a missing or null refund or reason. An empty object yields a DTO with
 * both fields null.
 */
package com.melvotec.consumer.library.postorder.dto

import com.melvotec.consumer.api.internal.models.PriceDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class OrderCancellationDtoJsonAdapter(moshi: Moshi) : JsonAdapter<OrderCancellationDto>() {

    private val options = JsonReader.Options.of(
        "refund",
        "reason"
    )

    private val priceDtoAdapter: JsonAdapter<PriceDto> = moshi.adapter(PriceDto::class.java, emptySet(), "refund")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "reason")

    override fun fromJson(reader: JsonReader): OrderCancellationDto {
        var refund: PriceDto? = null
        var reason: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The nested refund object is parsed by whatever PriceDto adapter Moshi supplies.
                0 -> refund = priceDtoAdapter.fromJson(reader)
                1 -> reason = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped, name and value together, so the next hasNext and
                    // selectName calls see a fresh name.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {}
            }
        }

        reader.endObject()

        return OrderCancellationDto(
            refund = refund,
            reason = reason
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: OrderCancellationDto?
    ) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        // Keys are written in declaration order, refund first, then reason.
        writer.name("refund")
        priceDtoAdapter.toJson(writer, value.refund)
        writer.name("reason")
        stringAdapter.toJson(writer, value.reason)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OrderCancellationDto)"
}
