/*
 * Reads and writes DeliveryEstimateDto with Moshi's streaming API, mapping pdt_minutes to pdt and
 * formatted_pdt to formattedPdt. Parsing collects values into nullable locals while looping over
 * the keys. It then checks that pdt was seen before constructing the DTO.
 */
package com.melvotec.consumer.library.postorder.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DeliveryEstimateDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryEstimateDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pdt_minutes", "formatted_pdt")
    private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "pdt")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "formattedPdt")

    override fun fromJson(reader: JsonReader): DeliveryEstimateDto {
        var pdtMinutes: Int? = null
        var formattedPdt: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // For {"pdt_minutes": null} this throws unexpectedNull. For {"formatted_pdt":
                    // "x"} alone, the loop finishes and missingProperty is thrown at construction.
                    pdtMinutes = integerAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pdt", "pdt_minutes", reader)
                }
                // Null and absent both leave formattedPdt null.
                1 -> formattedPdt = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {}
            }
        }
        reader.endObject()

        return DeliveryEstimateDto(
            pdt = pdtMinutes ?: throw Util.missingProperty("pdt", "pdt_minutes", reader),
            formattedPdt = formattedPdt
        )
    }

    override fun toJson(writer: JsonWriter, value: DeliveryEstimateDto?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Both keys are always written; a null formattedPdt is emitted or dropped according to the
        // writer's serializeNulls setting.
        writer.name("pdt_minutes").also { integerAdapter.toJson(writer, value.pdt) }
        writer.name("formatted_pdt").also { stringAdapter.toJson(writer, value.formattedPdt) }
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeliveryEstimateDto)"
}
