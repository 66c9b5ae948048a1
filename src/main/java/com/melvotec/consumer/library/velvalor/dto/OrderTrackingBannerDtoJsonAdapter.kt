/*
 * Maps OrderTrackingBannerDto to and from JSON with five required keys, one of which, "order", is
 * a nested object. The nested object goes to the OrderEntryPointOrderDto adapter obtained from
 * Moshi, so that adapter's own required-key rules apply within this read. An explicit null fails
 * at its key. A missing key fails after the object closes, checked in the options order.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class OrderTrackingBannerDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderTrackingBannerDto>() {
    /**
     * Branch numbers 0 to 4 in fromJson follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "tracking_state", "order", "text", "subtext", "button_text"
    )


    /**
     * One String adapter serves all four string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "trackingState")

    /**
     * Resolved through moshi when this adapter is built, so building it needs an adapter for the
     * nested type to be available.
     */
    private val orderAdapter: JsonAdapter<OrderEntryPointOrderDto> = moshi.adapter(OrderEntryPointOrderDto::class.java, emptySet(), "order")


    override fun fromJson(reader: JsonReader): OrderTrackingBannerDto {
        var trackingState: String? = null
        var order: OrderEntryPointOrderDto? = null
        var text: String? = null
        var subtext: String? = null
        var buttonText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> trackingState = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trackingState", "tracking_state", reader)
                // A JSON null for order is rejected here, while a malformed nested object fails
                // inside orderAdapter.
                1 -> order = orderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order", reader)
                2 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                3 -> subtext = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtext", "subtext", reader)
                4 -> buttonText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buttonText", "button_text", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with only tracking_state and order reads without error and then fails
        // here on text, the first missing key in this order.
        return OrderTrackingBannerDto(
            trackingState = trackingState ?: throw Util.missingProperty("trackingState", "tracking_state", reader),
            order = order ?: throw Util.missingProperty("order", "order", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader),
            subtext = subtext ?: throw Util.missingProperty("subtext", "subtext", reader),
            buttonText = buttonText ?: throw Util.missingProperty("buttonText", "button_text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrderTrackingBannerDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tracking_state")
        stringAdapter.toJson(writer, value_.trackingState)
        writer.name("order")
        // The nested order is written as its own object through the same adapter that reads it.
        orderAdapter.toJson(writer, value_.order)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("subtext")
        stringAdapter.toJson(writer, value_.subtext)
        writer.name("button_text")
        stringAdapter.toJson(writer, value_.buttonText)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("OrderTrackingBannerDto").append(')')
    }
}
