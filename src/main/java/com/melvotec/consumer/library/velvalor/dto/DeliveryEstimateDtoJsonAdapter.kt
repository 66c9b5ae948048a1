/*
 * Reads and writes DeliveryEstimateDto as a JSON object with "pdt_minutes" and "formatted_pdt"
 * keys. fromJson gathers values into nullable locals while it walks the object, skipping unknown
 * keys. It checks the required minutes only after endObject, so a missing key and an explicit null
 * raise different errors. toJson writes both keys every time and passes a null formattedPdt
 * through its nullable adapter.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class DeliveryEstimateDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeliveryEstimateDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pdt_minutes", "formatted_pdt")


    private val pdtMinutesAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "pdt")

    private val formattedPdtAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "formattedPdt")


    override fun fromJson(reader: JsonReader): DeliveryEstimateDto {
        // pdt is boxed as Int? so that "not yet seen" can be told apart from a real value of 0
        // minutes.
        var pdt: Int? = null
        var formattedPdt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> pdt = pdtMinutesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pdt", "pdt_minutes", reader)
                1 -> formattedPdt = formattedPdtAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DeliveryEstimateDto(
            pdt = pdt ?: throw Util.missingProperty("pdt", "pdt_minutes", reader), 
            formattedPdt = formattedPdt
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeliveryEstimateDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pdt_minutes")
        pdtMinutesAdapter.toJson(writer, value_.pdt)
        writer.name("formatted_pdt")
        formattedPdtAdapter.toJson(writer, value_.formattedPdt)
        writer.endObject()
    }

    /**
     * Capacity 41 is the exact length of the result: 21 characters of prefix, 19 for the class
     * name and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("DeliveryEstimateDto").append(')')
    }
}
