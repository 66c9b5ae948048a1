/*
 * Reads and writes PaymentMethodsResponseDto as a JSON object with the keys paymentMethods,
 * preferredMethods and defaultPaymentMethod. fromJson passes each nested value to an adapter from
 * Moshi: one for PaymentMethodsDto, one for a list of PreferredMethodDto and one for
 * DefaultPaymentMethodDto. Errors inside those nested objects therefore come from their own
 * adapters. Only paymentMethods is required, and the other two stay null when absent or null.
 * toJson writes the three keys in that order.
 */
package com.melvotec.consumer.api.checkout.impl.dto

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import unnamed.ScaleUpdater

internal class PaymentMethodsResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentMethodsResponseDto>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("paymentMethods", "preferredMethods", "defaultPaymentMethod")

    private val paymentMethodsDtoAdapter: JsonAdapter<PaymentMethodsDto> =
        moshi.adapter(PaymentMethodsDto::class.java, emptySet(), "paymentMethods")

    /**
     * The parameterized List<PreferredMethodDto> type makes Moshi build a list adapter. It reads a
     * JSON array element by element through the PreferredMethodDto adapter.
     */
    private val preferredMethodsAdapter: JsonAdapter<List<PreferredMethodDto>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PreferredMethodDto::class.java),
            emptySet(),
            "preferredMethods"
        )

    private val defaultPaymentMethodDtoAdapter: JsonAdapter<DefaultPaymentMethodDto?> =
        moshi.adapter(DefaultPaymentMethodDto::class.java, emptySet(), "defaultPaymentMethod")

    override fun fromJson(
        reader: JsonReader
    ): PaymentMethodsResponseDto {
        var paymentMethods: PaymentMethodsDto? = null
        var preferredMethods: List<PreferredMethodDto>? = null
        var defaultPaymentMethod: DefaultPaymentMethodDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            val index: Int = reader.selectName(options)
            // The branch numbers follow options: paymentMethods 0, preferredMethods 1,
            // defaultPaymentMethod 2. -1 marks an unknown key, which is skipped with its value.
            when (index) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    paymentMethods = paymentMethodsDtoAdapter.fromJson(reader)
                    // paymentMethods rejects an explicit null here, while the other two branches
                    // store null without complaint.
                    if (paymentMethods == null) {
                        throw Util.unexpectedNull(
                            "paymentMethods",
                            "paymentMethods",
                            reader
                        )
                    }
                }

                // An empty array [] yields an empty list, which is distinct from the null left by
                // a missing key.
                1 -> preferredMethods = preferredMethodsAdapter.fromJson(reader)
                2 -> defaultPaymentMethod = defaultPaymentMethodDtoAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For {"paymentMethods": {"apiKey": "k", "config": "c"}} the result has both
        // preferredMethods and defaultPaymentMethod null. Without paymentMethods the call throws.
        if (paymentMethods != null) {
            return PaymentMethodsResponseDto(
                paymentMethods,
                preferredMethods,
                defaultPaymentMethod
            )
        } else {
            throw Util.missingProperty(
                "paymentMethods",
                "paymentMethods",
                reader
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: PaymentMethodsResponseDto?
    ) {
        if (value != null) {
            writer.beginObject()
            writer.name("paymentMethods")
            this.paymentMethodsDtoAdapter.toJson(
                writer, value.paymentMethods
            )
            writer.name("preferredMethods")
            this.preferredMethodsAdapter.toJson(
                writer, value.preferredMethods
            )
            writer.name("defaultPaymentMethod")
            this.defaultPaymentMethodDtoAdapter.toJson(
                writer, value.defaultPaymentMethod
            )
            writer.endObject()
        } else {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
    }

    override fun toString(): String {
        return ScaleUpdater.buildString(
            47,
            "GeneratedJsonAdapter(PaymentMethodsResponseDto)"
        )
    }
}
