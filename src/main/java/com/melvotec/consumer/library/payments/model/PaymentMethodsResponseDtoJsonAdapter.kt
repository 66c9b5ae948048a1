/*
 * Converts PaymentMethodsResponseDto to and from a JSON object, passing the clientConfig and
 * paymentMethods values to Moshi adapters for ClientConfigDto and PaymentMethodsDto. fromJson
 * reads the keys in any order and skips unknown ones. It throws JsonDataException when either key
 * is missing or null. toJson always writes both keys in a fixed order.
 */
package com.melvotec.consumer.library.payments.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PaymentMethodsResponseDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentMethodsResponseDto>() {
    /**
     * selectName returns the position in this list: 0 for clientConfig, 1 for paymentMethods, and
     * -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("clientConfig", "paymentMethods")

    private val clientConfigDtoAdapter: JsonAdapter<ClientConfigDto> =
        moshi.adapter(ClientConfigDto::class.java, emptySet(), "clientConfig")

    private val paymentMethodsDtoAdapter: JsonAdapter<PaymentMethodsDto> =
        moshi.adapter(PaymentMethodsDto::class.java, emptySet(), "wrapper")

    override fun fromJson(reader: JsonReader): PaymentMethodsResponseDto {
        var clientConfig: ClientConfigDto? = null
        var paymentMethods: PaymentMethodsDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, it is read again and the later value replaces the earlier
            // one.
            when (reader.selectName(options)) {
                0 -> {
                    clientConfig = clientConfigDtoAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "clientConfig", "clientConfig", reader
                    )
                }
                1 -> {
                    paymentMethods = paymentMethodsDtoAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "wrapper", "paymentMethods", reader
                    )
                }
                -1 -> {
                    // selectName leaves an unmatched name unread, so both skipName and skipValue
                    // are needed to get past the pair. Without them, the loop would read the value
                    // as the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key absent from the object leaves its local null and throws missingProperty here. A
        // key present with JSON null has already thrown unexpectedNull inside the loop.
        return PaymentMethodsResponseDto(
            clientConfig = clientConfig ?: throw missingProperty("clientConfig", "clientConfig", reader),
            wrapper = paymentMethods ?: throw missingProperty("wrapper", "paymentMethods", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaymentMethodsResponseDto?) {
        // Null objects are rejected; wrapping this adapter with nullSafe() writes JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clientConfig")
        clientConfigDtoAdapter.toJson(writer, value_.clientConfig)
        writer.name("paymentMethods")
        paymentMethodsDtoAdapter.toJson(writer, value_.wrapper)
        writer.endObject()
    }

    /**
     * Capacity 47 is the label's length: 21 for the prefix with its opening parenthesis, 25 for
     * the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(47) { append("GeneratedJsonAdapter(").append("PaymentMethodsResponseDto").append(')') }
}
