/*
 * Converts PriceEntity to and from a JSON object through Moshi's streaming reader and writer.
 * Reading matches each key against a fixed option list, hands values to Moshi's double and string
 * adapters, and builds the entity only once both fields have been seen. Writing emits both keys in
 * a fixed order.
 */
package com.melvotec.consumer.repository.order.database.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PriceEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PriceEntity>() {
    /**
     * selectName returns each key's index in this list, 0 for amount and 1 for currency, and -1
     * for any other key.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of(
            "amount",
            "currency",
        )

    /**
     * javaPrimitiveType requests the primitive double adapter. The last argument names the field
     * in Moshi's error messages.
     */
    val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.javaPrimitiveType,
            emptySet(),
            "amount",
        )

    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "currency",
        )

    override fun fromJson(reader: JsonReader): PriceEntity {
        var amount: Double? = null
        var currency: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"amount": 2.5, "currency": "EUR", "x": 1}, the loop sets amount, then currency,
            // then skips x. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 ->
                    amount =
                        doubleAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "amount",
                                "amount",
                                reader,
                            )
                1 ->
                    currency =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "currency",
                                "currency",
                                reader,
                            )
                -1 -> {
                    // Both calls are needed: skipName passes the unknown key, and skipValue passes
                    // its whole value, including any nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its variable null and throws missingProperty here. An
        // explicit JSON null has already thrown unexpectedNull inside the loop.
        return PriceEntity(
            amount =
                amount ?: throw missingProperty(
                    "amount",
                    "amount",
                    reader,
                ),
            currency =
                currency ?: throw missingProperty(
                    "currency",
                    "currency",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PriceEntity?,
    ) {
        // A null value is refused, so a caller that may pass null must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("amount")
        doubleAdapter.toJson(writer, value.amount)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PriceEntity)"
}
