/*
 * Maps DeliveryScheduleMetaDto to and from JSON with the keys pdt and current_timestamp, storing
 * current_timestamp in serverTimeStamp. Neither key is required, so an empty object gives a DTO
 * with both fields null.
 */
package com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DeliveryScheduleMetaDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeliveryScheduleMetaDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "pdt",
        "current_timestamp"
    )
    /**
     * Int::class.javaObjectType asks for the boxed Integer adapter, so JSON null becomes Kotlin
     * null instead of failing; a fractional number such as 1.5 is still rejected by the reader.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "pdt")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "serverTimeStamp")

    override fun fromJson(reader: JsonReader): DeliveryScheduleMetaDto {
        reader.beginObject()
        var pdt: Int? = null
        var serverTimeStamp: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> pdt = nullableIntAdapter.fromJson(reader)
                1 -> serverTimeStamp = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // No missingProperty checks are needed here because both constructor parameters are
        // nullable.
        return DeliveryScheduleMetaDto(
            pdt = pdt,
            serverTimeStamp = serverTimeStamp
        )
    }

    override fun toJson(writer: JsonWriter, value: DeliveryScheduleMetaDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pdt")
        nullableIntAdapter.toJson(writer, value.pdt)
        // The JSON key differs from the property name, so writing must use current_timestamp for
        // fromJson to read the output back.
        writer.name("current_timestamp")
        nullableStringAdapter.toJson(writer, value.serverTimeStamp)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DeliveryScheduleMetaDto)"
    }
}
