/*
 * Maps a JSON object with keys pdt_minutes and formatted_pdt to and from a DeliveryEstimateDto. It
 * uses the Moshi instance passed in to get one adapter per field. fromJson reads the keys in
 * whatever order they arrive, and toJson always writes them in a fixed order.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeliveryEstimateDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryEstimateDto>() {

    /**
     * selectName returns positions in this list, so 0 must stay pdt_minutes and 1 formatted_pdt to
     * match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pdt_minutes", "formatted_pdt")

    private val pdtAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "pdt")
    private val formattedPdtAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "formattedPdt")

    override fun fromJson(reader: JsonReader): DeliveryEstimateDto {
        reader.beginObject()

        var pdt: Int? = null
        var formattedPdt: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // On -1 selectName has not consumed the unknown name, so the name and then its
                    // value are both skipped before the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    pdt = pdtAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pdt", "pdt_minutes", reader)
                }
                1 -> {
                    formattedPdt = formattedPdtAdapter.fromJson(reader)
                }
            }
        }

        reader.endObject()

        // An absent pdt_minutes fails here with missingProperty, while an explicit null fails
        // earlier with unexpectedNull. If a key appears twice, its last value wins.
        return DeliveryEstimateDto(
            pdt = pdt ?: throw Util.missingProperty("pdt", "pdt_minutes", reader),
            formattedPdt = formattedPdt,
        )
    }

    override fun toJson(writer: JsonWriter, value: DeliveryEstimateDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("pdt_minutes")
        pdtAdapter.toJson(writer, value.pdt)

        writer.name("formatted_pdt")
        // Whether a null formattedPdt is written as null or left out depends on the writer's
        // serializeNulls setting.
        formattedPdtAdapter.toJson(writer, value.formattedPdt)

        writer.endObject()
    }

    /**
     * 41 is the exact length: 21 characters for GeneratedJsonAdapter(, 19 for DeliveryEstimateDto
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("DeliveryEstimateDto").append(')')
    }
}
