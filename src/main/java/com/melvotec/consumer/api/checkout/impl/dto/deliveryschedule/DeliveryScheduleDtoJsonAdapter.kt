/*
 * Reads and writes DeliveryScheduleDto, whose only key is days. It has no required field, so an
 * empty JSON object parses to a DTO with days set to null.
 */
package com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DeliveryScheduleDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeliveryScheduleDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("days")
    private val daysAdapter: JsonAdapter<List<DeliveryDayDto>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, DeliveryDayDto::class.java),
        emptySet(),
        "days"
    )

    override fun fromJson(reader: JsonReader): DeliveryScheduleDto {
        reader.beginObject()
        var days: List<DeliveryDayDto>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null and an absent key give the same result, since days starts as
                // null.
                0 -> days = daysAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return DeliveryScheduleDto(days)
    }

    override fun toJson(writer: JsonWriter, value: DeliveryScheduleDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("days")
        // The days key is always written, and a null list is handed to daysAdapter as it is.
        daysAdapter.toJson(writer, value.days)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DeliveryScheduleDto)"
    }
}
