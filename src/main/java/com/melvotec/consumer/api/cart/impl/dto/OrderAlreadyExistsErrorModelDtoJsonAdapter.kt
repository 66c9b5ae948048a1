/*
 * Maps OrderAlreadyExistsErrorModelDto to and from a JSON object with keys error and order. Each
 * value is handed to the adapter Moshi resolves for the nested wrapper type. Both nested adapters
 * are looked up once, when this adapter is built, so the Moshi instance must already be able to
 * supply them.
 */
package com.melvotec.consumer.api.cart.impl.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderAlreadyExistsErrorModelDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderAlreadyExistsErrorModelDto>() {
    /**
     * Index order here must match the when branches below: 0 is error and 1 is order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("error", "order")

    private val errorCodeWrapperAdapter: JsonAdapter<ErrorCodeWrapper?> =
        moshi.adapter(ErrorCodeWrapper::class.java, emptySet(), "error")

    private val orderIdWrapperAdapter: JsonAdapter<OrderAlreadyExistsOrderIdWrapper?> =
        moshi.adapter(OrderAlreadyExistsOrderIdWrapper::class.java, emptySet(), "order")

    override fun fromJson(reader: JsonReader): OrderAlreadyExistsErrorModelDto {
        var errorWrapper: ErrorCodeWrapper? = null

        var orderIdWrapper: OrderAlreadyExistsOrderIdWrapper? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // No null check is applied, so whatever the nested adapter returns, null
                    // included, is kept. A repeated key overwrites the earlier value.
                    errorWrapper = errorCodeWrapperAdapter.fromJson(reader)
                }

                1 -> {
                    orderIdWrapper = orderIdWrapperAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.skipName()
                    // Unknown keys are skipped, so a body with only unrecognised keys yields a DTO
                    // with both fields null.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return OrderAlreadyExistsErrorModelDto(
            error = errorWrapper,
            order = orderIdWrapper,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: OrderAlreadyExistsErrorModelDto?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("error")
        errorCodeWrapperAdapter.toJson(writer, value.error)
        writer.name("order")
        orderIdWrapperAdapter.toJson(writer, value.order)
        writer.endObject()
    }

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("OrderAlreadyExistsErrorModelDto").append(')')
    }
}
