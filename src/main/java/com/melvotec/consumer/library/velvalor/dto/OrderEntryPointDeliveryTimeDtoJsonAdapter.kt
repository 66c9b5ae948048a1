/*
 * Reads and writes OrderEntryPointDeliveryTimeDto, where text and subtext must both be present,
 * non-null strings. Both values are collected in a single pass over the object's keys, and any
 * other key is skipped. The DTO is built after endObject, so a missing key is reported only once
 * the whole object has been consumed.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderEntryPointDeliveryTimeDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderEntryPointDeliveryTimeDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("text", "subtext")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "text")

    override fun fromJson(reader: JsonReader): OrderEntryPointDeliveryTimeDto {
        reader.beginObject()
        var text: String? = null
        var subtext: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails at once; the error carries the Kotlin name and the JSON key,
                // which are the same here.
                0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                1 -> subtext = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtext", "subtext", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val result = OrderEntryPointDeliveryTimeDto(
            text = text ?: throw Util.missingProperty("text", "text", reader),
            subtext = subtext ?: throw Util.missingProperty("subtext", "subtext", reader),
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: OrderEntryPointDeliveryTimeDto?) {
        // Writing a null DTO throws, so callers that need null output must apply nullSafe() to
        // this adapter.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("subtext")
        stringAdapter.toJson(writer, value.subtext)
        writer.endObject()
    }

    /**
     * Capacity 52 equals the output length: 21 for the prefix, 30 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("OrderEntryPointDeliveryTimeDto").append(')')
    }
}
