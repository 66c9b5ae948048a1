/*
 * Converts SubscriptionPriceDto to and from a JSON object with the keys centAmount and currency.
 * The constructor looks up one Moshi adapter per field, and fromJson and toJson reuse them on
 * every call. Reading stores each field in a nullable local and builds the DTO only after the
 * closing brace, so the keys may come in any order.
 */
package com.melvotec.consumer.library.subscriptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class SubscriptionPriceDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionPriceDto>() {

    /**
     * The index order follows this list: selectName returns 0 for centAmount, 1 for currency and
     * -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("centAmount", "currency")

    private val centAmountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "centAmount")

    private val currencyAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "currency")

    override fun fromJson(reader: JsonReader): SubscriptionPriceDto {
        var centAmount: Int? = null
        var currency: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key repeats, the last value wins. An explicit null fails here, while an
                // absent key fails after the loop. The int adapter rejects numbers that are not
                // whole, so 499 is read as 499 but 4.99 fails.
                0 -> centAmount = centAmountAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "centAmount",
                    "centAmount",
                    reader,
                )
                1 -> currency = currencyAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "currency",
                    "currency",
                    reader,
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SubscriptionPriceDto(
            centAmount = centAmount ?: throw missingProperty("centAmount", "centAmount", reader),
            currency = currency ?: throw missingProperty("currency", "currency", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: SubscriptionPriceDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("centAmount")
        centAmountAdapter.toJson(writer, value.centAmount)
        writer.name("currency")
        currencyAdapter.toJson(writer, value.currency)
        writer.endObject()
    }

    /**
     * Capacity 42 is the exact length: 21 characters for the prefix, 20 for SubscriptionPriceDto
     * and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("SubscriptionPriceDto")
        append(')')
    }
}
