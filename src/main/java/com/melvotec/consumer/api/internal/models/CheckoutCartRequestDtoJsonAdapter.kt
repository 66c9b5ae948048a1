/*
 * Converts CheckoutCartRequestDto to and from JSON, carrying the Kotlin property
 * paymentMethodNonce under the key "token". Reading gathers both keys in any order, skips unknown
 * ones and rejects a null or missing value for either key. Writing always emits amount first and
 * then token.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckoutCartRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CheckoutCartRequestDto>() {

    /**
     * Index 0 is amount and index 1 is token, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "token")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType, emptySet(), "amount"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "paymentMethodNonce"
    )

    override fun toString(): String = "GeneratedJsonAdapter(CheckoutCartRequestDto)"

    override fun fromJson(reader: JsonReader): CheckoutCartRequestDto {
        var amount: Double? = null
        var paymentMethodNonce: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                // Errors name the Kotlin property first and the JSON key second, so a null token
                // is reported as paymentMethodNonce with JSON name token.
                1 -> paymentMethodNonce =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentMethodNonce", "token", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order, so an empty object fails on amount before
        // token is looked at.
        return CheckoutCartRequestDto(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            paymentMethodNonce = paymentMethodNonce ?: throw Util.missingProperty("paymentMethodNonce", "token", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: CheckoutCartRequestDto?) {
        // A null request is refused outright, so a caller writing a possibly null value needs the
        // nullSafe wrapper that the message names.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("amount")
        doubleAdapter.toJson(writer, value.amount)
        writer.name("token")
        stringAdapter.toJson(writer, value.paymentMethodNonce)
        writer.endObject()
    }
}
