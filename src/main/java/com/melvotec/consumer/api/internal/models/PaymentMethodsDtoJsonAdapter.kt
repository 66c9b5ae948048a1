/*
 * Converts PaymentMethodsDto to and from JSON objects whose keys are exactly apiKey and config,
 * with no renaming. One String adapter serves both properties. Because neither is required, the
 * object is built from whatever was read, with no validation step.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reading accepts apiKey and config as strings, nulls or absent keys; a null value or a missing
 * key reads as null.
 */
internal class PaymentMethodsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentMethodsDto>() {
    /**
     * Index 0 is apiKey and index 1 is config, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("apiKey", "config")

    /**
     * Although it is created with the apiKey name, this same adapter also reads and writes config.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "apiKey")

    override fun fromJson(reader: JsonReader): PaymentMethodsDto {
        var apiKey: String? = null
        var config: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped along with their values; a repeated key keeps its last
            // value.
            when (reader.selectName(options)) {
                0 -> apiKey = stringAdapter.fromJson(reader)
                1 -> config = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A null or absent apiKey or config decodes as null.
        return PaymentMethodsDto(
            apiKey = apiKey,
            config = config,
        )
    }

    /**
     * Writes both keys every time, apiKey first, and passes any null value on to the string
     * adapter.
     */
    override fun toJson(
        writer: JsonWriter,
        value: PaymentMethodsDto?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("apiKey")
        stringAdapter.toJson(writer, value.apiKey)
        writer.name("config")
        stringAdapter.toJson(writer, value.config)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaymentMethodsDto)"
}
