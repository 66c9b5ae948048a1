/*
 * Converts between ScheduleDeliveryDayV2Dto and a JSON object with a "date" string and a
 * "delivery_options" array. Each slot in the array goes through the list adapter obtained from the
 * Moshi instance, so the rules of the ScheduleDeliverySlotV2Dto adapter apply inside this read.
 * fromJson keeps both values in nullable locals and builds the object only after the whole JSON
 * object has been consumed. toJson writes both keys in a fixed order.
 */
package com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ScheduleDeliveryDayV2DtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ScheduleDeliveryDayV2Dto>() {
    /**
     * selectName returns the index of a name in this list, so the when branches in fromJson depend
     * on this order: "date" is 0 and "delivery_options" is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date", "delivery_options")
    private val dateAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String ::class.java,
        emptySet(), 
        "date",
    )
    private val deliveryOptionsAdapter: JsonAdapter<List<ScheduleDeliverySlotV2Dto>> = moshi.adapter<List<ScheduleDeliverySlotV2Dto>>(
        Types.newParameterizedType(
            List::class.java,
            ScheduleDeliverySlotV2Dto::class.java,
        ),
        emptySet(), 
        "deliveryOptions",
    )
    override fun fromJson(reader: JsonReader): ScheduleDeliveryDayV2Dto {
        var date: String? = null
        var deliveryOptions: List<ScheduleDeliverySlotV2Dto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gets -1 and is skipped along with its value. A repeated key
            // overwrites the earlier value because the local is simply reassigned.
            when (reader.selectName(options)) {
                0 -> date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "date",
                    "date",
                    reader,
                )
                1 -> deliveryOptions = deliveryOptionsAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("deliveryOptions", "delivery_options", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are required. A key that never appeared leaves its local null, and
        // missingProperty throws here. An explicit JSON null has already failed in the loop
        // through unexpectedNull.
        return ScheduleDeliveryDayV2Dto(
            date = date ?: throw Util.missingProperty("date", "date", reader),
            deliveryOptions = deliveryOptions ?: throw Util.missingProperty("deliveryOptions", "delivery_options", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ScheduleDeliveryDayV2Dto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        dateAdapter.toJson(writer, value_.date)
        writer.name("delivery_options")
        deliveryOptionsAdapter.toJson(writer, value_.deliveryOptions)
        writer.endObject()
    }

    /**
     * The capacity 46 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 24 for
     * the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ScheduleDeliveryDayV2Dto").append(')')
    }
}
