/*
 * Reads and writes BasePriceDto as a JSON object with currency and amount keys. fromJson stores
 * each recognized key in a nullable local and skips unknown ones. After endObject it fails with
 * missingProperty if either key was never seen. toJson emits currency, then amount.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] generated for [BasePriceDto].
 */
@OptIn(ExperimentalStdlibApi::class)
class BasePriceDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BasePriceDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("currency", "amount")

    /**
     * One string adapter serves both fields because both are required strings; amount stays text
     * and is never parsed as a number here.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "currency"
    )

    override fun fromJson(reader: JsonReader): BasePriceDto {
        var currency: String? = null
        var amount: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails immediately, and a repeated key simply overwrites the
                // earlier value.
                0 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "currency", "currency", reader
                )

                1 -> amount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "amount", "amount", reader
                )

                -1 -> {
                    // Both the name and the value of an unknown key are consumed so the loop stays
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BasePriceDto(
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BasePriceDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("amount")
        stringAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }

    /**
     * 34 equals the result length: 21 prefix characters, 12 for BasePriceDto and 1 for the
     * parenthesis.
     */
    override fun toString(): String {
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("BasePriceDto").append(')')
        }
    }
}
