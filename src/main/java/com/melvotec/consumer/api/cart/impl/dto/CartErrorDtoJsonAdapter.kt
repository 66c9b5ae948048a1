/*
 * Converts the cart error JSON object to and from CartErrorDto. fromJson reads the four known keys
 * through their own adapters, skips the rest and accepts any of them missing or null, so even {}
 * yields a DTO with all fields null. toJson writes all four keys in a fixed order, using "items"
 * for the SKU list.
 */
package com.melvotec.consumer.api.cart.impl.dto

import com.melvotec.consumer.api.checkout.impl.dto.TrackingDataDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import unnamed.ScaleUpdater

class CartErrorDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CartErrorDto>() {

    /**
     * The index order here drives the when branches in fromJson: "items" is index 2 and fills
     * unavailableSkus.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "error",
        "order",
        "items",
        "trackingData",
    )

    val errorAdapter: JsonAdapter<ErrorDto> =
        moshi.adapter(ErrorDto::class.java, emptySet(), "error")

    val orderAdapter: JsonAdapter<OrderDto> =
        moshi.adapter(OrderDto::class.java, emptySet(), "order")

    /**
     * The "unavailableSkus" name passed to Moshi is the property name, while the JSON key is
     * "items" in options and in toJson.
     */
    @Suppress("RemoveExplicitTypeArguments")
    val unavailableSkusAdapter: JsonAdapter<List<SkuWrapperDto>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SkuWrapperDto::class.java),
        emptySet(),
        "unavailableSkus",
    )

    val trackingDataAdapter: JsonAdapter<TrackingDataDto> =
        moshi.adapter(TrackingDataDto::class.java, emptySet(), "trackingData")

    override fun fromJson(reader: JsonReader): CartErrorDto {
        var error: ErrorDto? = null
        var order: OrderDto? = null
        var unavailableSkus: List<SkuWrapperDto>? = null
        var trackingData: TrackingDataDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null checks, because every property of CartErrorDto is nullable; a duplicate
                // key keeps its last value.
                0 -> error = errorAdapter.fromJson(reader)
                1 -> order = orderAdapter.fromJson(reader)
                2 -> unavailableSkus = unavailableSkusAdapter.fromJson(reader)
                3 -> trackingData = trackingDataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are dropped with their values, so only the four listed keys
                    // reach the DTO.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Built without any missingProperty checks, so this step never fails; absent keys simply
        // stay null.
        return CartErrorDto(
            error = error,
            order = order,
            unavailableSkus = unavailableSkus,
            trackingData = trackingData,
        )
    }

    override fun toJson(writer: JsonWriter, value: CartErrorDto?) {
        val value_ = value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.",
        )
        writer.beginObject()
        writer.name("error")
        errorAdapter.toJson(writer, value_.error)
        writer.name("order")
        orderAdapter.toJson(writer, value_.order)
        // The JSON name is "items", not the property name, so reading and writing stay
        // symmetrical.
        writer.name("items")
        unavailableSkusAdapter.toJson(writer, value_.unavailableSkus)
        writer.name("trackingData")
        trackingDataAdapter.toJson(writer, value_.trackingData)
        writer.endObject()
    }

    override fun toString(): String = ScaleUpdater.buildString(34, "GeneratedJsonAdapter(CartErrorDto)")
}
