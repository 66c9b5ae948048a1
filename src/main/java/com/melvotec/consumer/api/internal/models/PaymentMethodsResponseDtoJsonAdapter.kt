/*
 * Converts PaymentMethodsResponseDto to and from a JSON object with a single paymentMethods key,
 * delegating the nested object to Moshi's adapter for PaymentMethodsDto. fromJson insists on a
 * non-null value. It throws through unexpectedNull for an explicit null and through
 * missingProperty when the key is absent.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class PaymentMethodsResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentMethodsResponseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("paymentMethods")

    private val paymentMethodsAdapter: JsonAdapter<PaymentMethodsDto?> = moshi.adapter(PaymentMethodsDto::class.java, emptySet(), "paymentMethods")

    override fun fromJson(reader: JsonReader): PaymentMethodsResponseDto {
        var paymentMethods: PaymentMethodsDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Other keys are skipped along with their values. For example, {"x": 1} fails after
            // the loop with missingProperty, since paymentMethods never appeared.
            when (reader.selectName(options)) {
                0 -> paymentMethods = paymentMethodsAdapter.fromJson(reader) ?: throw unexpectedNull("paymentMethods", "paymentMethods", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PaymentMethodsResponseDto(
            paymentMethods = paymentMethods ?: throw missingProperty("paymentMethods", "paymentMethods", reader),
        )
    }

    /**
     * The value is handed to the delegate adapter under the paymentMethods key.
     */
    override fun toJson(
        writer: JsonWriter,
        value: PaymentMethodsResponseDto?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymentMethods")
        paymentMethodsAdapter.toJson(writer, value.paymentMethods)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaymentMethodsResponseDto)"
}
