/*
 * Reads and writes SelfCancellationDto as a JSON object with the keys order_number and reason,
 * mapped to orderNumber and reason. fromJson accepts the members in any order and skips unknown
 * keys. A repeated key overwrites the earlier value. The dto is built only after endObject, once
 * both strings are set. toJson always writes order_number first and reason second.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SelfCancellationDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SelfCancellationDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("order_number", "reason")
    /**
     * One String adapter serves both fields, because both look up the same type with no qualifier
     * annotations.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "orderNumber")

    override fun toString(): String = "GeneratedJsonAdapter(SelfCancellationDto)"

    override fun fromJson(reader: JsonReader): SelfCancellationDto {
        reader.beginObject()
        var orderNumber: String? = null
        var reason: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> orderNumber = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("orderNumber", "order_number", reader)
                1 -> reason = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("reason", "reason", reader)
            }
        }
        reader.endObject()
        // Absence is checked only after the whole object has been read, so {"reason":"x"} reports
        // order_number as missing.
        if (orderNumber == null) throw Util.missingProperty("orderNumber", "order_number", reader)
        if (reason == null) throw Util.missingProperty("reason", "reason", reader)
        return SelfCancellationDto(orderNumber, reason)
    }

    override fun toJson(writer: JsonWriter, value_: SelfCancellationDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order_number")
        stringAdapter.toJson(writer, value_.orderNumber)
        writer.name("reason")
        stringAdapter.toJson(writer, value_.reason)
        writer.endObject()
    }
}
