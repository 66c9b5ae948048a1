/*
 * Reads and writes PaymentMethodsDto as a JSON object whose apiKey and config keys are both
 * required. fromJson matches keys against options and reads each value through one shared string
 * adapter. It rejects an explicit null as soon as it appears, and rejects an absent key once the
 * object is closed. toJson writes apiKey, then config.
 */
package com.melvotec.consumer.api.checkout.impl.dto

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.ScaleUpdater

internal class PaymentMethodsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentMethodsDto>() {

    /**
     * apiKey is branch 0 and config is branch 1 in fromJson's when, so this list and those
     * branches must stay in the same order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("apiKey", "config")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "apiKey")

    override fun fromJson(
        reader: JsonReader
    ): PaymentMethodsDto {
        reader.beginObject()
        var apiKey: String? = null
        var config: String? = null
        while (reader.hasNext()) {
            val index: Int = reader.selectName(options)
            // An unknown key gives -1 and is skipped with its value. A duplicated key keeps its
            // last value.
            when (index) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    apiKey = stringAdapter.fromJson(reader)
                    // A JSON null for either key throws at once, and the error names both the
                    // property and the JSON key.
                    if (apiKey == null) {
                        throw Util.unexpectedNull(
                            "apiKey",
                            "apiKey",
                            reader
                        )
                    }
                }

                1 -> {
                    config = stringAdapter.fromJson(reader)
                    if (config == null) {
                        throw Util.unexpectedNull(
                            "config",
                            "config",
                            reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        // apiKey is checked first, so both {"config": "c"} and {} report apiKey as missing.
        if (apiKey == null) {
            throw Util.missingProperty("apiKey", "apiKey", reader)
        } else {
            if (config != null) {
                return PaymentMethodsDto(
                    apiKey,
                    config
                )
            } else {
                throw Util.missingProperty(
                    "config",
                    "config",
                    reader
                )
            }
        }
    }

    /**
     * Both values are non-null by type, so the shared adapter always receives a string here.
     */
    override fun toJson(
        writer: JsonWriter,
        value: PaymentMethodsDto?
    ) {
        if (value != null) {
            writer.beginObject()
            writer.name("apiKey")
            this.stringAdapter.toJson(
                writer, value.apiKey
            )
            writer.name("config")
            this.stringAdapter.toJson(
                writer, value.config
            )
            writer.endObject()
        } else {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
    }

    override fun toString(): String {
        return ScaleUpdater.buildString(39, "GeneratedJsonAdapter(PaymentMethodsDto)")
    }
}
