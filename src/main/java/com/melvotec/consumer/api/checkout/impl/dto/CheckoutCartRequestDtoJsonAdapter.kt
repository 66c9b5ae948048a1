/*
 * Reads and writes CheckoutCartRequestDto as a JSON object with the keys amount and token, and
 * both are required. fromJson walks the object key by key and matches each name against options.
 * It hands each value to a delegate adapter obtained from the Moshi instance, then checks after
 * the loop that both values arrived. toJson writes the two keys in a fixed order, amount first.
 */
package com.melvotec.consumer.api.checkout.impl.dto

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.ScaleUpdater

internal class CheckoutCartRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CheckoutCartRequestDto>() {

    /**
     * The order of keys here fixes the branch numbers in fromJson's when: amount is 0 and token is
     * 1. Adding or reordering keys means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("amount", "token")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "amount")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "paymentMethodNonce")

    override fun fromJson(
        reader: JsonReader
    ): CheckoutCartRequestDto {
        reader.beginObject()
        var amount: Double? = null
        var paymentMethodNonce: String? = null
        while (reader.hasNext()) {
            val index: Int = reader.selectName(options)
            // An unknown key gives -1 and is skipped together with its value, so {"amount": 12.5,
            // "token": "abc", "x": 1} still yields amount 12.5. A repeated key overwrites the
            // earlier value.
            when (index) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    amount = doubleAdapter.fromJson(reader)
                    if (amount == null) {
                        // An explicit JSON null fails here, at once. An absent key only fails
                        // after the loop. Both errors name the Kotlin property and the JSON key.
                        throw Util.unexpectedNull(
                            "amount",
                            "amount",
                            reader
                        )
                    }
                }

                1 -> {
                    paymentMethodNonce = stringAdapter.fromJson(reader)
                    if (paymentMethodNonce == null) {
                        throw Util.unexpectedNull(
                            "paymentMethodNonce",
                            "token",
                            reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        // Both fields are checked after endObject, so an object missing either key throws instead
        // of building a partly filled DTO.
        if (amount == null) {
            throw Util.missingProperty("amount", "amount", reader)
        } else {
            if (paymentMethodNonce != null) {
                return CheckoutCartRequestDto(
                    amount,
                    paymentMethodNonce
                )
            } else {
                throw Util.missingProperty(
                    "paymentMethodNonce",
                    "token",
                    reader
                )
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: CheckoutCartRequestDto?
    ) {
        if (value != null) {
            writer.beginObject()
            writer.name("amount")
            this.doubleAdapter.toJson(
                writer, value.amount
            )
            writer.name("token")
            this.stringAdapter.toJson(
                writer, value.paymentMethodNonce
            )
            writer.endObject()
        } else {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
    }

    override fun toString(): String {
        return ScaleUpdater.buildString(44, "GeneratedJsonAdapter(CheckoutCartRequestDto)")
    }
}
