/*
 * Converts WalletPaymentMethodsResponseDto to and from a JSON object whose only required key,
 * paymentMethods, holds an array. The array goes through a Moshi list adapter that passes each
 * element to the adapter for WalletPaymentMethodDto. So every element must satisfy that type's
 * rules on name and type, and any failing element fails the whole read.
 */
package com.melvotec.consumer.library.payments.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class WalletPaymentMethodsResponseDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WalletPaymentMethodsResponseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("paymentMethods")

    /**
     * Types.newParameterizedType builds the List<WalletPaymentMethodDto> type at runtime, because
     * List::class.java alone cannot carry the element type.
     */
    private val listWalletPaymentMethodDtoAdapter: JsonAdapter<List<WalletPaymentMethodDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, WalletPaymentMethodDto::class.java),
            emptySet(),
            "paymentMethods"
        )

    override fun fromJson(reader: JsonReader): WalletPaymentMethodsResponseDto {
        var paymentMethods: List<WalletPaymentMethodDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted as an empty list; only a JSON null here throws
                // unexpectedNull.
                0 -> {
                    paymentMethods = listWalletPaymentMethodDtoAdapter.fromJson(reader)
                        ?: throw unexpectedNull("paymentMethods", "paymentMethods", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {} throws missingProperty, while {paymentMethods: []} returns an object with an
        // empty list.
        return WalletPaymentMethodsResponseDto(
            paymentMethods = paymentMethods ?: throw missingProperty("paymentMethods", "paymentMethods", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WalletPaymentMethodsResponseDto?) {
        // Throws on a null object; nullable values need this adapter wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymentMethods")
        listWalletPaymentMethodDtoAdapter.toJson(writer, value_.paymentMethods)
        writer.endObject()
    }

    /**
     * Capacity 53 is 21 for the prefix, 31 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(53) { append("GeneratedJsonAdapter(").append("WalletPaymentMethodsResponseDto").append(')') }
}
