/*
 * Parses and writes DeliveryDayDto as a JSON object with a date string and a slots list, ignoring
 * any other keys. Both fields are required, so fromJson fails on a missing key or an explicit
 * null. The date is read as text with no format check.
 */
package com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DeliveryDayDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeliveryDayDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "date",
        "slots"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "date")
    /**
     * Slot elements are read by the DeliverySlotDto adapter that Moshi resolves; an empty array
     * gives an empty list, not an error.
     */
    private val slotsAdapter: JsonAdapter<List<DeliverySlotDto>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, DeliverySlotDto::class.java),
        emptySet(),
        "slots"
    )

    override fun fromJson(reader: JsonReader): DeliveryDayDto {
        reader.beginObject()
        var date: String? = null
        var slots: List<DeliverySlotDto>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key assigns again, so the last date or slots entry in the object
                // wins.
                0 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
                1 -> slots = slotsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slots", "slots", reader)
            }
        }
        reader.endObject()
        // Missing keys are reported only after endObject, so the whole object has been consumed by
        // the time missingProperty throws.
        return DeliveryDayDto(
            date = date ?: throw Util.missingProperty("date", "date", reader),
            slots = slots ?: throw Util.missingProperty("slots", "slots", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DeliveryDayDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        stringAdapter.toJson(writer, value.date)
        writer.name("slots")
        slotsAdapter.toJson(writer, value.slots)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DeliveryDayDto)"
    }
}
